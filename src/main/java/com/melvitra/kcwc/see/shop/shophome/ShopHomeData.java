/*
 * Jackson model for the shop home response. Each public section field maps to one JSON key, and
 * nested static classes describe the contents of each section. Every class ignores unknown
 * properties, so extra server fields do not break parsing. The shop field has no @JsonProperty and
 * is marked transient. ShopHomeFragment sets it after parsing so the section holders can reach the
 * shop from the same object.
 */
package com.melvitra.kcwc.see.shop.shophome;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountListResponse;
import com.melvitra.kcwc.friend.carplay.nodeevalution.model.NodeEvaluationModel;
import com.melvitra.kcwc.see.shop.ShopOrganization;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.FocusBannerViewHolder;
import com.melvitra.kcwc.see.shop.shophome.view.RecommendListHolder;
import com.melvitra.kcwc.see.shop.shophome.view.TicketListViewHolder;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@com.melvitra.kcwc.common.JsonModel
public class ShopHomeData {

    /**
     * Filled by ShopHomeFragment.bindData from its own shop before any holder sees this object,
     * not taken from the response.
     */
    public transient ShopOrganization shop;

    /**
     * 商户活动
     */
    @JsonProperty(value = "activity")
    public ActivityInfo activity;

    /**
     * 代金券
     */
    @JsonProperty(value = "coupon")
    public CouponInfo coupon;

    /**
     * Recommended road books: count is the server's total and can differ from the size of data.
     */
    @JsonProperty(value = "roadbook")
    public RoadbookInfo roadbook;


    /**
     * ShopHomeFragment reads ticket.ticketCount to decide whether to show the ticket entry. If
     * this key is missing, the field stays null and the entry stays hidden.
     */
    @JsonProperty(value = "ticket")
    public TicketListViewHolder.TicketData ticket;

    /**
     * 商户车道短评
     */
    @JsonProperty(value = "lineNodeComment")
    public NodeComment lineNodeComment;

    /**
     * 店铺回复情况
     */
    @JsonProperty(value = "reply")
    public CommentStats reply;

    /**
     * Reuses the discount list response type, so the benefit section parses exactly like the
     * standalone discount list.
     */
    @JsonProperty(value = "benefit")
    public DiscountListResponse benefit;


    /**
     * Banner items. This stays null, not empty, when the key is absent.
     */
    @JsonProperty(value = "focus")
    public List<FocusBannerViewHolder.FocusItem> focus;

    /**
     * Reply and rating statistics for the shop. Missing numeric keys keep Java defaults (0 or
     * 0.0f), and missing lists stay null.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CommentStats {
        /**
         * 平均回复时间
         */
        @JsonProperty(value = "avg_reply_speed")
        public int avgReplySpeed;
        /**
         * 回复比例
         */
        @JsonProperty(value = "reply_percent")
        public int replyPercent;
        /**
         * 平均星级
         */
        @JsonProperty(value = "avg_star")
        public float avgStar;
        /**
         * 评论列表
         */
        @JsonProperty(value = "commentlist")
        public List<EvaluateListViewHolder.Evaluation> commentList;


        // 评论总数
        @JsonProperty(value = "commentcounts")
        public int commentCounts;

        // 好评数
        @JsonProperty(value = "good_counts")
        public int goodCounts;

        // 差评数
        @JsonProperty(value = "bad_counts")
        public int badCounts;

        /**
         * Always returns three tabs in a fixed order: all, good, bad. For example, commentcounts
         * 10, good_counts 7 and bad_counts 1 give tabs with counts 10, 7 and 1. The counts are not
         * checked to add up.
         */
        public List<CommentTab> buildTabs() {
            List<CommentTab> list = new ArrayList<>();
            list.add(new CommentTab("全部评价", commentCounts));
            list.add(new CommentTab("好评", goodCounts));
            list.add(new CommentTab("差评", badCounts));
            return list;
        }

        /**
         * Label plus count for one comment filter tab, built only by buildTabs.
         */
        public static class CommentTab {
            public String name;
            public int count;

            public CommentTab(String name, int count) {
                this.name = name;
                this.count = count;
            }
        }
    }

    /**
     * Short reviews for the lane node linked to the shop, plus the node's own summary.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class NodeComment {

        @JsonProperty(value = "node")
        public NodeInfo node;

        @JsonProperty(value = "comments")
        public List<NodeEvaluationModel> comments;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class NodeInfo {
            @JsonProperty(value = "id")
            public int id;

            @JsonProperty(value = "name")
            public String name;

            /**
             * total_score is parsed as an int, while score is a float, so a fractional total_score
             * from the server would not fit this field.
             */
            @JsonProperty(value = "total_score")
            public int totalScore;

            @JsonProperty(value = "comment_count")
            public int commentCount;

            @JsonProperty(value = "score")
            public float score;

            /**
             * Kept as a string, so whatever format the server sends (for example with a percent
             * sign) is shown as-is.
             */
            @JsonProperty(value = "praise_rate")
            public String praiseRate;

            @JsonProperty(value = "book_id")
            public int bookId;


            @JsonProperty(value = "minutia_list")
            public List<NodeMinutia> minutiaList;

            @JsonProperty(value = "detail_list")
            public List<NodeDetail> detailList;

            @JsonProperty(value = "rank")
            public RankInfo rank;

            /**
             * Both text and order are strings. No numeric ranking is parsed here.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class RankInfo {
                @JsonProperty(value = "text")
                public String text;

                @JsonProperty(value = "order")
                public String order;

            }

            /**
             * Per-aspect rating: star is a float, so half stars survive parsing.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class NodeDetail {
                @JsonProperty(value = "id")
                public int id;


                @JsonProperty(value = "title")
                public String title;

                @JsonProperty(value = "star")
                public float star;

            }

            /**
             * Per-tag tally: count is how many reviews carry this title.
             */
            @JsonIgnoreProperties(ignoreUnknown = true)
            public static class NodeMinutia {

                @JsonProperty(value = "id")
                public int id;

                @JsonProperty(value = "title")
                public String title;

                @JsonProperty(value = "count")
                public int count;
            }
        }

    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RoadbookInfo {
        @JsonProperty(value = "count")
        public int count;

        @JsonProperty(value = "data")
        public List<RecommendListHolder.RoadBook> data;
    }

    /**
     * Voucher section: count is the server's total, separate from the size of list.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class CouponInfo {
        @JsonProperty(value = "list")
        public List<CouponItem> list;

        @JsonProperty(value = "count")
        public int count;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class CouponItem {
            @JsonProperty(value = "id")
            public int id;


            @JsonProperty(value = "title")
            public String title;

            @JsonProperty(value = "cover")
            public String cover;

            /**
             * Time and price stay strings and are not parsed or validated in this model.
             */
            @JsonProperty(value = "end_time")
            public String endTime;

            @JsonProperty(value = "price")
            public String price;

            @JsonProperty(value = "exceed")
            public int exceed;

            /**
             * True only when exceed is exactly 1. Zero, any other value, or a missing key (which
             * leaves it at 0) all give false.
             */
            public boolean isExceed() {
                return exceed == 1;
            }
        }
    }

    /**
     * Shop activity section, passed whole to ShopActivityListViewHolder.bindActivities.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class ActivityInfo {
        @JsonProperty(value = "data")
        public List<ActivityItem> data;

        @JsonProperty(value = "count")
        public int count;

        /**
         * Raw activity record. Times, coordinates, distance and budget stay strings, and flag-like
         * fields such as is_top, is_pass and visible stay plain ints with no conversion here.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class ActivityItem {
            @JsonProperty(value = "deadline_time")
            public String deadlineTime;


            @JsonProperty(value = "title")
            public String title;

            @JsonProperty(value = "is_top")
            public int isTop;

            @JsonProperty(value = "model")
            public String model;

            @JsonProperty(value = "model_id")
            public int modelId;

            @JsonProperty(value = "status")
            public int status;

            @JsonProperty(value = "cover")
            public String cover;

            @JsonProperty(value = "create_time")
            public String createTime;

            @JsonProperty(value = "create_by")
            public int createBy;

            @JsonProperty(value = "id")
            public int id;


            @JsonProperty(value = "is_pass")
            public int isPass;


            @JsonProperty(value = "is_insert")
            public int isInsert;

            @JsonProperty(value = "tags")
            public String tags;

            @JsonProperty(value = "activity_status")
            public int activityStatus;


            /**
             * JSON key p_city_id is stored under the shorter Java name cityId.
             */
            @JsonProperty(value = "p_city_id")
            public int cityId;

            @JsonProperty(value = "scene")
            public String scene;

            @JsonProperty(value = "source_id")
            public int sourceId;

            @JsonProperty(value = "hold")
            public String hold;

            /**
             * Longitude and latitude stay as strings, so callers must parse them before any
             * distance math.
             */
            @JsonProperty(value = "hold_longitude")
            public String holdLongitude;


            @JsonProperty(value = "catid")
            public int catId;

            @JsonProperty(value = "hold_latitude")
            public String holdLatitude;

            @JsonProperty(value = "begin_time")
            public String beginTime;

            @JsonProperty(value = "end_time")
            public String endTime;


            @JsonProperty(value = "tag_num")
            public int tagNum;

            @JsonProperty(value = "distance")
            public String distance;

            @JsonProperty(value = "need_review")
            public int needReview;

            @JsonProperty(value = "budget")
            public String budget;

            @JsonProperty(value = "recruit")
            public String recruit;


            @JsonProperty(value = "limit_max")
            public int limitMax;

            @JsonProperty(value = "visible")
            public int visible;

            @JsonProperty(value = "digg_count")
            public int diggCount;

            @JsonProperty(value = "user_id")
            public String userId;

            @JsonProperty(value = "intro")
            public String intro;

            @JsonProperty(value = "scene_id")
            public int sceneId;

            @JsonProperty(value = "line_id")
            public int lineId;
        }
    }
}
