/*
 * Jackson target for a paged list: a total plus PopmanEsItem rows, each keeping cover, id,
 * is_pass, title and create_time, with unknown keys skipped at both levels.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PopmanEslistModel {

    public int total;

    public ArrayList<PopmanEsItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PopmanEsItem {
        public String cover;
        public int id;
        public int is_pass;
        public String title;
        @JsonProperty("create_time")
        public String createTime;

        /**
         * Jackson merges this getter with the createTime field, so the create_time rename applies
         * to both and no second key is written.
         */
        public String getCreateTime() {
            return createTime;
        }
    }
}
