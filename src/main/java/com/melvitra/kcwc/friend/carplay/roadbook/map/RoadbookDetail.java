/*
 * Maps the JSON of a roadbook or line-node detail response onto public fields through Jackson,
 * with one nested static class per kind of list or sub-object. Every class carries
 * @JsonIgnoreProperties(ignoreUnknown = true), so extra keys in the response are dropped rather
 * than failing the parse. Keys absent from the response leave Java defaults of 0, false or null. A
 * few fields are declared transient and have no @JsonProperty; they hold values kept alongside the
 * data, such as a selection flag or an inflated View.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.map;

import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDetail;
import com.melvitra.kcwc.mvp.model.HomeListItem;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoadbookDetail {
    @JsonProperty("line_id")
    public int lineId;
    @JsonProperty("name")
    public String name;
    @JsonProperty("book_id")
    public int bookId;
    @JsonProperty("group_id")
    public int groupId;
    /**
     * The JSON key "id" lands in roadbookId, not in a field named id. The nested classes below
     * rename "id" the same way (nodeId, punchId, photoId and so on).
     */
    @JsonProperty("id")
    public int roadbookId;
    /**
     * isSpot is declared int while isPunch is boolean, so code that tests them must compare the
     * first with != 0 and use the second directly.
     */
    @JsonProperty("is_spot")
    public int isSpot;
    @JsonProperty("is_punch")
    public boolean isPunch;
    /**
     * Coordinates, like distance and cityId below, are kept as the strings the server sends. They
     * must be parsed to numbers before they can build a LatLng.
     */
    @JsonProperty("latitude")
    public String latitude;
    @JsonProperty("longitude")
    public String longitude;
    @JsonProperty("org_id")
    public int orgId;
    @JsonProperty("org_type_id")
    public int orgTypeId;
    @JsonProperty("lottery")
    public Lottery lottery;
    /**
     * koi reuses the KoiLottery type nested in RewardDetail.RoadbookItem rather than a class
     * declared here.
     */
    @JsonProperty("koi")
    public RewardDetail.RoadbookItem.KoiLottery koi;
    @JsonProperty("distance")
    public String distance;
    @JsonProperty("address")
    public String address;
    @JsonProperty("def_address")
    public String defaultAddress;
    /**
     * Lists are null, not empty, when their key is missing from the response.
     */
    @JsonProperty("node_lists")
    public List<NodeItem> nodeLists;
    @JsonProperty("album_lists")
    public List<AlbumPhoto> albumLists;
    @JsonProperty("org_intro")
    public String orgIntro;
    /**
     * The counts here and below (sale, been, imprint, punch, comment) come from their own keys and
     * are never computed from the size of the matching list.
     */
    @JsonProperty("sale_count")
    public int saleCount;
    @JsonProperty("sale_lists")
    public List<SaleUser> saleLists;
    @JsonProperty("been_count")
    public int beenCount;
    @JsonProperty("been_lists")
    public List<BeenUser> beenLists;
    @JsonProperty("imprint_count")
    public int imprintCount;
    @JsonProperty("imprint_lists")
    public List<HomeListItem> imprintLists;
    @JsonProperty("punch_lists")
    public List<PunchItem> punchLists;
    @JsonProperty("activity_lists")
    public List<ActivityItem> activityLists;
    @JsonProperty("comment_lists")
    public List<NodeEvaluationModel> commentLists;
    @JsonProperty("related_roadbook_lists")
    public List<RelatedRoadbook> relatedRoadbooks;
    @JsonProperty("coupon_lists")
    public List<CouponItem> couponLists;
    @JsonProperty("punch_count")
    public int punchCount;
    @JsonProperty("comment_count")
    public int commentCount;
    @JsonProperty("city_id")
    public String cityId;
    @JsonProperty("city_name")
    public String cityName;
    /**
     * management_type arrives as an object holding a "type" number, hence the one-field wrapper
     * class.
     */
    @JsonProperty("management_type")
    public ManagementType managementType;
    @JsonProperty("arouse_id")
    public int arouseId;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ManagementType {
        @JsonProperty("type")
        public int type;
    }

    /**
     * Prize summary for the roadbook: counts of codes and coupons, two price totals as doubles,
     * and the coupons themselves.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Lottery {
        @JsonProperty("code_nums")
        public int codeNums;
        @JsonProperty("coupon_nums")
        public int couponNums;
        @JsonProperty("price_total")
        public double priceTotal;
        @JsonProperty("price_give")
        public double priceGive;
        @JsonProperty("coupon_lists")
        public List<LotteryCoupon> couponLists;
        @JsonProperty("lottery_id")
        public int lotteryId;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class LotteryCoupon {
            @JsonProperty("id")
            public int couponId;
            @JsonProperty("org_name")
            public String orgName;
            @JsonProperty("title")
            public String title;
            /**
             * nums is read as a String, unlike the int counts elsewhere.
             */
            @JsonProperty("nums")
            public String quantity;
            @JsonProperty("denomination")
            public String denomination;
            @JsonProperty("cover")
            public String cover;
            @JsonProperty("issue_org_id")
            public int issueOrgId;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityItem {
        @JsonProperty("id")
        public int activityId;
        @JsonProperty("title")
        public String title;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("begin_time")
        public String beginTime;
        @JsonProperty("end_time")
        public String endTime;
        @JsonProperty("hold")
        public String hold;
        @JsonProperty("week")
        public String week;
        /**
         * Starts as 至 ("to"), a separator string for showing a begin–end range.
         */
        public transient String rangeSeparator = "至";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class PunchItem {
        @JsonProperty("id")
        public int punchId;
        @JsonProperty("upper_text")
        public String upperText;
        @JsonProperty("below_text")
        public String belowText;
        @JsonProperty("punch_count")
        public int punchCount;
        @JsonProperty("user_info")
        public PunchUser userInfo;
        /**
         * position and checked are client state, not response data; checked starts false for every
         * parsed item.
         */
        public transient int position;
        public transient boolean checked = false;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class PunchUser {
            @JsonProperty("id")
            public int userId;
            @JsonProperty("nickname")
            public String nickname;
            @JsonProperty("avatar")
            public String avatar;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponItem {
        public int couponId;
        public String cover;
        public String timeRange;
        public String description;
        @JsonProperty("distance")
        public String distance;
        public String title;
        @JsonProperty("org")
        public String orgName;
        @JsonProperty("surplus")
        public int surplus;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RelatedRoadbook {
        @JsonProperty("id")
        public int roadbookId;
        @JsonProperty("title")
        public String title;
        @JsonProperty("cover")
        public String cover;
        @JsonProperty("days")
        public int days;
        /**
         * userId is a String in this class but an int in BeenUser, so comparing the two needs a
         * conversion.
         */
        @JsonProperty("user_id")
        public String userId;
        @JsonProperty("create_by")
        public int createdBy;
        @JsonProperty("view_count")
        public int viewCount;
        @JsonProperty("visible")
        public int visible;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("distance")
        public String distance;

        /**
         * A client-side default label, 日玩法, the same for every item.
         */
        public transient String playStyle = "日玩法";
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class BeenUser {
        /**
         * Here "id" is the record's own id; the user's id comes separately from "user_id".
         */
        @JsonProperty("id")
        public int recordId;
        @JsonProperty("user_id")
        public int userId;
        @JsonProperty("type")
        public String type;
        @JsonProperty("username")
        public String username;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("level")
        public int level;
        @JsonProperty("age")
        public int age;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_vip")
        public int isVip;
        @JsonProperty("source_id")
        public int sourceId;
        @JsonProperty("create_time")
        public String createTime;
        @JsonProperty("register_area")
        public String registerArea;
        @JsonProperty("work")
        public String work;
        @JsonProperty("been_count")
        public int beenCount;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class SaleUser {
        /**
         * Unlike BeenUser, the "id" key itself is the user id.
         */
        @JsonProperty("id")
        public int userId;
        @JsonProperty("username")
        public String username;
        @JsonProperty("nickname")
        public String nickname;
        @JsonProperty("avatar")
        public String avatar;
        @JsonProperty("sex")
        public int sex;
        @JsonProperty("age")
        public int age;
        @JsonProperty("is_doyen")
        public int isDoyen;
        @JsonProperty("is_vip")
        public int isVip;
        @JsonProperty("is_master")
        public int isMaster;
        @JsonProperty("is_model")
        public int isModel;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AlbumPhoto {
        @JsonProperty("id")
        public int photoId;
        @JsonProperty("comment_id")
        public int commentId;
        @JsonProperty("photo")
        public String photoUrl;
        /**
         * width and height are ints read alongside photoUrl; they are 0 when the keys are absent.
         */
        @JsonProperty("width")
        public int width;
        @JsonProperty("height")
        public int height;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NodeItem {
        @JsonProperty("id")
        public int nodeId;
        @JsonProperty("name")
        public String name;
        /**
         * color is the string as the server sends it. MarkerFactory.createColoredMarker takes a
         * String color and passes it to Color.parseColor.
         */
        @JsonProperty("color")
        public String color;
        @JsonProperty("city")
        public String city;
        @JsonProperty("comment_count")
        public int commentCount;
        @JsonProperty("punch_count")
        public int punchCount;
        @JsonProperty("longitude")
        public String longitude;
        /**
         * is_select is an int flag, so a selected node has a non-zero value rather than true.
         */
        @JsonProperty("is_select")
        public int isSelected;
        @JsonProperty("latitude")
        public String latitude;
        @JsonProperty("org_id")
        public int orgId;
        @JsonProperty("address")
        public String address;
        /**
         * label, view and expanded are client state: a text tag, a View tied to this node, and a
         * flag that starts false.
         */
        public transient String label;
        public transient View view;
        public transient boolean expanded = false;
    }
}
