/*
 * Jackson-mapped model for one entry of a comprehensive home list, with unknown JSON keys ignored
 * at every level. It carries a plate_type string, a feed item, an ad holder and fields for several
 * content kinds. Most of those fields are a Wrapper pairing a count with a list of one nested item
 * type. getDynamic hands the feed field to callers through IDynamic. NearMan and User implement
 * RelationItem, so shared code can read an item's id and read or replace its relation string.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.melvitra.kcwc.app.RelationItem;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ComprehensiveModel implements IDynamic<HomeListItem> {
    public String plate_type;
    public Wrapper<User> user;
    public HomeListItem feed;
    public Wrapper<Essay> article;
    public Wrapper<RoadBook> roadbook;
    public Wrapper<Topic> topic;
    public Wrapper<Coupon> coupon;
    public Wrapper<Community> community;
    public Wrapper<Activity> activity;
    /**
     * Reuses the Activity shape, so near and regular activities share fields and the isExhibition
     * check.
     */
    public Wrapper<Activity> near_activity;
    public Wrapper<NearMan> near_man;
    public Wrapper<Live> live_video;
    /**
     * Reuses the User shape, so degree entries also carry relation and reason and work as
     * RelationItem.
     */
    public Wrapper<User> degree;
    /**
     * Unlike most siblings, this is not a Wrapper: Ad nests the HomeAdmodel directly under its own
     * list key.
     */
    public Ad ad;


    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Ad {
        public HomeAdmodel list;

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Live {
        public int id;
        public String cover;
        /**
         * Jackson binds public fields by name, so this field is read from the JSON key avater
         * exactly as spelled.
         */
        public String avater;
        public String title;
        public String member_num;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Essay {
        public int id;
        public String cover;
        public String title;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Topic {
        public int id;
        public String cover;
        public String title;
        public int party_member_num;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadBook {
        public int id;
        public String cover;
        public String name;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Coupon {
        public int id;
        public String denomination;
        public String price;
        public String cover;
        public String title;
        public int total;
        public int send_total;
        public int distance;
        public int issue_org_id;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Activity {
        public int id;
        public String cover;
        public String title;
        public int type;
        public String start_time;
        public String end_time;
        public String address;
        public String button;
        public int scene_id;
        public int source_id;
        public int catid;
        public String tag;
        public String tag_name;
        public String status;

        /**
         * True only for a positive source_id: a source_id of 12 gives true, while 0 or a missing
         * key (int default 0) gives false.
         */
        public boolean isExhibition() {
            return source_id > 0;
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Community {
        public int id;
        public String title;
        public String avatar;
        public String cover;
        public int fans_num;
        public int is_car_circle;


    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NearMan implements RelationItem {
        public int id;
        public String avatar;
        public String nickname;
        public String relation;
        public int fans_num;
        public int twitter_num;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getRelation() {
            return relation;
        }

        @Override
        public void setRelation(String relation) {
            this.relation = relation;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class User implements RelationItem {
        public int id;
        public String avatar;
        public String nickname;
        public String relation;
        public String reason;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getRelation() {
            return relation;
        }

        @Override
        public void setRelation(String relation) {
            this.relation = relation;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Wrapper<T> {
        public int num;
        public List<T> list;
    }

    @Override
    public HomeListItem getDynamic() {
        return feed;
    }
}
