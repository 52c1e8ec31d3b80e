/*
 * Jackson target for a paged question list. It inherits paging fields from BasePageModel and adds
 * a list of items. Each item carries counters, author, location, car references and nested expert
 * and target-user records. Unknown JSON keys are dropped at every level, because each nested class
 * carries its own ignore annotation. Flags such as is_adopt or is_follow stay raw ints, so callers
 * compare them with numbers, not booleans.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IaskHomeModel extends BasePageModel {

    /**
     * Left null when the response has no list key, so check it before iterating.
     */
    public ArrayList<IaskHomeModelItem> list;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class IaskHomeModelItem {
        public int                       create_by;
        public String                    create_time;
        public int                       type;
        public int                       model_id;
        public int                       cate_id;
        public int                       view_count;
        public int                       onlookers;
        public int                       reply_count;
        public int                       is_adopt;
        public int                       digg_count;
        public int                       follow_count;
        public int                       is_answer;
        public String                    last_reply_time;
        public int                       visible;
        public int                       is_digest;
        public ArrayList<User>           visible_friends;
        public CreateUserBean            create_user;
        public int                       id;
        /**
         * Coordinates arrive as strings and are kept unparsed.
         */
        public String                    longitude;
        public String                    latitude;
        public String                    content;
        public String                    images;
        public String                    platform_type;
        public int                       to_user_id;
        public int                       car_id;
        public int                       car_series_id;
        public int                       answer_count; // 回答数量
        public int                       like_count; // 点赞数量
        
        public String                    car;        // 车辆===品牌-车系****
        public String                    catname;
        public ArrayList<IaskHomeModel.Expert> expert;
        public IaskHomeModel.ToUser      to_user;
    }

    /**
     * Recipient of a question, with its follow flag kept as the int received.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ToUser {
        public int    id;
        public int    user_id;
        public String real_name;
        public String nickname;
        public String avatar;
        public int    is_verify;
        public String authenticate;
        public int    is_follow;
    }

    /**
     * Reduced expert record attached to an item: a user id and display names, with no avatar.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Expert {
        public int    user_id;
        public String real_name;
        public String nickname;
        public String authenticate;

    }
}
