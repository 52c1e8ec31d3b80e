/*
 * Jackson-bound detail of one roadbook map point. It holds the point's position and address, the
 * ride points along the route, comments, related roadbooks, coupons, the people tied to it as
 * authors or commanders, and punch and imprint data. Coordinates here are doubles, unlike the
 * string coordinates in the home feed beans. Every nested class repeats ignoreUnknown, so keys
 * without a matching field are dropped instead of failing the parse.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadBookMapModel {
    public int id;
    public int line_id;
    public int book_id;
    /**
     * Doubles bind directly from JSON numbers; a point with no coordinate keys reads as 0.0, 0.0.
     */
    public double longitude;
    public double latitude;
    public String adds;
    public String def_address;
    /**
     * distance is kept as the server's string and is not computed from the coordinates.
     */
    public String distance;

    // Ride List
    public ArrayList<RidePoint> ride_lists;

    //Comment

    public int reply_count;
    public ArrayList<RoadMapComment> comment_lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadMapComment{
        public int sender_uid;
        public String text;
        public String nickname;
        public String avatar;
        public String create_time;

    }

    //Related RoadBook
    public ArrayList<RoadBook> related_roadbook_lists;
    /**
     * This annotation applies to RoadBook below; the blank line between them does not change that.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)

    public static class RoadBook{
        public int id;
        public String cover;
        public String title;
    }

    /**
     * 路书点位信息
     */

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RidePoint{
        public int id;
        public int book_id;
        public double longitude;
        public double latitude;
        public String adds;
        public int reply_count;

        /**
         * Maps the JSON key is_select onto isSelect; without it Jackson would expect a key named
         * isSelect.
         */
        @JsonProperty("is_select")
        public boolean isSelect;
    }

    //Coupon

    public ArrayList<CouponData> coupon_lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponData{
        public int id;
        public String title;
        public String cover;
        /**
         * price and denomination are strings and need parsing before they are compared or summed.
         */
        public String price; // 最小价格
        public String denomination; // 面值
    }

    //Commander and Author

    public int been_count; // 领车人数

    /**
     * BeenData is also the element type of RoadmapBeenlistModel.list, so its fields shape that
     * reply too.
     */
    public ArrayList<BeenData> been_lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BeenData{
        public int id;
        public int user_id;
        public String avatar;
        public String username;
        public String nickname;
        public int sex;
        public String work; // 职业
        public String register_area; // 国内/国外
        public String create_time; // 注册时间
        public int level; // 游客/爱车玩家/达人/大神

        public int is_vip;
        public int is_master; // 车主

        public String type; // author/commander
        public int been_count;
        public String master;

        public int age;

        /**
         * Jackson treats this getter and the public sex field as one property, so serialising
         * gives a single sex key.
         */
        public int getSex() {
            return sex;
        }
    }

    //Punch and Imprint

    public int is_punch;
    public int imprint_count;

    public ArrayList<ImprintData> imprint_lists;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ImprintData{
        public int id;
        public int user_id;
        public String nickname;
        public String title;
        public String created_at;
    }

}
