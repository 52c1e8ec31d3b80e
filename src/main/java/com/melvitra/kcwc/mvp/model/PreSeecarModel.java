/*
 * Jackson target for a paged list of PreSeecarItem rows whose field names match their snake_case
 * JSON keys, so no @JsonProperty is needed; unknown keys are skipped.
 */
package com.melvitra.kcwc.mvp.model;

import java.util.ArrayList;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PreSeecarModel {

    public Pagination pagination;

    public ArrayList<PreSeecarItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PreSeecarItem {
        public int age;
        public String avatar;
        public String car_name;
        public String chat_content;
        public String chat_time;
        /**
         * Both colours reuse MyloverCarModel.Color, so that class's mapping decides how these
         * nested objects parse.
         */
        public MyloverCarModel.Color color_in;
        public MyloverCarModel.Color color_out;
        public String contact;
        public String create_time;
        public int is_comment;
        public int msg_num;
        public int sex;
        public int status;
        public int user_id;
    }
}
