/*
 * Holds one participant detail record read from JSON by Jackson. Each public field is filled from
 * the response key with the same name, so renaming a field breaks that mapping. Keys the class
 * does not declare are skipped instead of failing the parse.
 */
package com.melvitra.kcwc.me.prizeforward.participant.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ParticipantDetailModel {
    public int p_user_id;
    public String p_user_name;
    public String p_user_avatar;
    public String p_user_org_name;
    public int user_id;
    public String user_name;
    public String user_avatar;
    public String user_org_name;
    public int ranking;
    public int forward_num;
    public String money;
    public String out_time;

    public boolean out ;
    public String out_text;

    public int is_award;

    public int forward_count_num;
    public String forward_type;
    public SourceDataSub source_data_sub;

    public String create_time;
    public String end_time;
    public int activity_type; // 活动类型


    /**
     * Read from the source_data_sub key. It also ignores unknown keys, so extra server fields
     * inside that object don't break parsing.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SourceDataSub {

        public int source_id;
        public String source_model;
        public String title;
        public String desc;
        public String url;
        public String cover;

    }


}
