/*
 * Full activity detail payload: core fields, the user's apply state, counters, organiser and
 * sponsor, and applicants. It also holds coupons, honors, roadbooks, cars, shared feeds, recruit
 * skills, the route line and owner cars. Jackson fills it by exact field name and ignores unknown
 * keys here and in both nested beans. @Keep stops those names from being stripped.
 */
package com.melvitra.kcwc.mvp.model;

import android.support.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
public class ActivityInfoModel {

    public int id;
    public String title;
    public int scene_id;
    public String scene;
    public int model_id;
    public int org_id;
    /**
     * 0,未报名
     * 1 报名成功待审核
     * 2，报名成功
     * 4,报名失败，不显示
     * -1 取消报名或审核未通过 不显示
     */
    public int apply_id ;
    /**
     * apply_count and convoke_num are plain counts; the apply state itself lives in apply_id,
     * where 1 still awaits review and 2 is approved.
     */
    public int apply_count;
    public int convoke_num;
    public String cover;
    public String start;
    public String begin_time;
    public String end_time;
    public String deadline_time;
    public String hold;
    public String hold_city;
    public String hold_longitude;
    public String hold_latitude;
    /**
     * is_activity, status, activity_status and user_status are separate int codes, and none is
     * derived from another.
     */
    public int is_activity;
    public int status;
    public String sponsor;
    public int topic_id;
    public int is_follow;
    public int is_digg;
    public int is_like;
    public int like_count;
    public String budget;
    public int twitter_id;
    public int is_digest;
    public int visible;
    public int activity_status;
    public String duration;
    public int user_status;
    public String create_time;
    public int view_count;
    public String intro;
    public List<CommonModel> tags;
    public int user_id;
    public int reply_count;
    public int digg_count;
    public UserInfoModel user_info;
    public String local_address;
    public String forward_intro;

    public String distance;

    public String platform_type;

    public String start_city;

    public List<User> visible_friends;
    /**
     * 被推荐活动列表
     */
    public List<ActivityInfoL4ActivityLlist> recommend_lists;

    /**
     * 和被推荐活动列表的区别是 跟随活动的组织者，不一定是俱乐部
     */
    public List<ActivityInfoL4ActivityLlist> place_activity;

    public ActivityInfoL3SponsorInfo sponsor_info;
    public List<ActivityInfoL3ApplyList> apply_list;
    public List<ActivityInfoL4CouponList> coupon_lists;
    public List<ActivityInfoL3HonerInfo> honor_info;
    public List<ActivityInfoL4RoadbookList> roadbook_lists;
    /**
     * cars uses CarBeanPlus while master_car below uses CarBean, so the two lists hold different
     * types.
     */
    public List<CarBeanPlus> cars;
    public List<ActivityInfoL4Feed> share_lists;

    public List<SkillModel> recruit;

    /**
     * Start coordinates are strings. startAdds and endAdds are camelCase, so they bind only from
     * keys with that exact spelling.
     */
    public String start_longitude;
    public String start_latitude;
    public String startAdds;
    public String endAdds;


    public LineBean line;




    public List<CarBean> master_car;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SceneBean {

        public int id;
        public String title;
        public String logo;

    }

    /**
     * Route line of the activity, holding just its id and cover image.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LineBean {

        public int id;
        public String cover;

    }
}
