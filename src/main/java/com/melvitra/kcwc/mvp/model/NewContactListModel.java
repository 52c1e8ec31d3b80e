/*
 * Declares an empty outer holder and a nested Chat bean that binds one contact: avatar, id,
 * nickname, counts, sex and an is_selected flag.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NewContactListModel {

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Chat {
        public String avatar;
        public int id;
        /**
         * Binds is_selected; the other keys match their field names as they stand.
         */
        @JsonProperty("is_selected")
        public boolean isSelected;
        public int msgTotal;
        public String nickname;
        public int num;
        public int sex;
    }
}
