/*
 * Holds one question's detail as parsed from JSON. Field names match the JSON keys directly, and
 * each class is marked to skip unknown keys, so new server fields don't break parsing. Flags and
 * counts are primitive ints, so a missing or null key leaves 0. Answers nest under answer_list,
 * and each answer carries its own follow-up list. The asked expert sits in expert.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpertAskDetailModel {
    public int id;
    public int type;
    public int twitter_id;
    public String title;
    public String content;
    /**
     * Kept as one string rather than a list; nothing here splits it into separate images.
     */
    public String images;
    public int cate_id;
    public String catename;
    public int digg_count;
    public String local_address;
    /**
     * The coordinates stay as strings, so no numeric parsing or range check happens during
     * binding.
     */
    public String longitude;
    public String latitude;
    public int onlookers_count;
    public String platform_type;
    public String create_time;
    public int visible;
    public int car_id;
    public int car_series_id;
    public int brand_id;
    public int factory_id;
    public int to_user_id;
    public int follow_count;
    public int answer_count;
    public int like_count;
    /**
     * Typed as Object, so Jackson fills it with whatever shape arrives: a map for an object, a
     * list for an array, or a plain string or number.
     */
    public Object share_data;
    public String car;
    public CreateUserBean create_user;
    public int is_adopt;
    public int is_creator;
    public int is_onlooker;
    public int is_answer;
    public int is_ask_expert;
    public Expert expert;
    public int view_count;
    public int reply_count;
    public int is_praise;
    public int is_digest;
    public int is_collect;
    public int distance;

    public ArrayList<CreateUserBean> onlookers;
    public ArrayList<AnswerItem> answer_list;

    public ArrayList<User> visible_friends;   // 可见用户


    /**
     * One answer to the question, flattened with the answering user's display fields. Its
     * follow-up questions sit in again_ask.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AnswerItem{
        public int answer_id;
        public int digg_count;
        public String avatar;
        public String nickname;
        public String content;
        public String images;
        public int is_digg;
        public int is_adopt;
        public int user_id;
        public int is_master;
        public String master_brand;
        public String authenticate;
        public int is_doyen;
        public int is_model;
        public String create_time;

        public List<AgainAsk> again_ask;    // 再次提问
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AgainAsk{
        public int parent_id;
        public int create_by;
        public String content;
        public String images;
        public String create_time;
    }
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Expert {
        public int id;
        public String nickname;
        public String authenticate;
        public String avatar;
        /**
         * Unlike its neighbours this name is camelCase, so the JSON key must be exactly
         * answerCount for it to bind.
         */
        public int answerCount;     // 回答数量
        public String real_name;
        public int is_follow;       // 是否关注
        public int is_verify;       // 是否认证
    }
}
