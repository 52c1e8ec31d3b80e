/*
 * Binds the list of online coupons on offer, where each item carries price, denomination,
 * distance, issuing organisation, remaining stock and a few people shown with it.
 */
package com.melvitra.kcwc.mvp.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlineCoupon {
    @JsonProperty("online_coupon_list")
    public List<OnlineCouponItem> onlineCouponList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OnlineCouponItem {
        /**
         * The upper-case field name is bound to online_personlist through JsonProperty.
         */
        @JsonProperty("online_personlist")
        public List<OnlinePerson> OnlinePersonlist;
        public String cover;
        public String denomination;
        public String desc;
        /**
         * A double, unlike the string prices of MyCouponModel.
         */
        public double distance;
        public int id;
        @JsonProperty("issue_org")
        public String issueOrg;
        public double price;
        public String title;
        /**
         * The remaining stock stays a String, exactly as sent.
         */
        public String surplus;

        public String getSurplus() {
            return surplus;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OnlinePerson {
        public String avatar;
        public String nickname;
    }
}
