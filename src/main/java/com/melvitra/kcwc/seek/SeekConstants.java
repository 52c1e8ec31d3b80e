/*
 * Groups fixed Chinese label strings in a nested interface.
 */
package com.melvitra.kcwc.seek;

public interface SeekConstants {
    /**
     * Interface fields are implicitly public, static and final, so callers read these as plain
     * constants, for example SeekTabLabels.tabCar.
     */
    public static interface SeekTabLabels{
        public static final String tabComprehensive = "综合";
        public static final String tabCar = "汽车";
        public static final String tabMotorcycle = "摩托车";
        public static final String tabHeadline = "头条";
        public static final String tabDrive = "开车去";
        public static final String tabRoadBook = "路书";
        public static final String tabReview = "评测";
        public static final String tabOwnerTalk = "车主说";
        public static final String tabCarFriend = "车友";
        public static final String tabVoucher = "代金券";
        public static final String tabQuestion = "问答";
        public static final String tabDiscount = "优惠";
        public static final String tabStore = "店铺";
        public static final String tabNews = "资讯";


    }
}
