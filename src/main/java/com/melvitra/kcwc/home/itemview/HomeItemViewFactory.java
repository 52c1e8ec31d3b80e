/*
 * Chooses which DynamicItemView to build for a home list item, based on its forward state, its
 * source model string and, for picture posts, the image count and the first image's proportions.
 * create and createStyle2 first test for a forward whose referenced attache exists, and send it to
 * a deleted or normal wrapper view. Any other item falls through to a choice by model.
 * createBySourceModel and createByImages read the referenced attache when present, else the item's
 * own, and differ only in how they bucket picture posts. A null result means no view matches, and
 * each non-null result is a newly constructed view.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;

import com.melvitra.kcwc.mvp.model.HomeListItem;

import java.util.List;

/**
 * 首页item 视图工厂
 */

public class HomeItemViewFactory {

    /**
     * Private, so the class is reached only through its static methods.
     */
    private HomeItemViewFactory() {
    }

    /**
     * 创建普通 和 转发类型的item view
     */
    public static DynamicItemView create(Context context, HomeListItem item, int type) {
        // All three checks must hold for a wrapper: type 0, a positive reference and a referenced
        // attache. For example, type 1 with the same data goes to createBySourceModel instead.
        // Because reference is tested first, reference_info.attache is read only when reference is
        // above 0.
        if (type == 0 && item.media.reference > 0 && item.media.reference_info.attache != null) {
            // is_delete equal to 1 picks the deleted wrapper; any other value picks the normal
            // one.
            if (item.media.reference_info.is_delete == 1) {
                return new PostMiddleDeletedWrapperView(context);
            } else {
                return new PostMiddleWrapperView(context);
            }
        } else {
            return createBySourceModel(context, item);
        }
    }

    private static DynamicItemView createBySourceModel(Context context, HomeListItem item) {
        HomeListItem.Attache attache;
        // item.media and reference_info are dereferenced without null checks, so both must be set.
        // A forward that reaches here (for example, a non-zero type) is chosen by the forwarded
        // content's model, not the outer post's.
        if (item.media.reference_info.attache != null) {// 转发
            attache = item.media.reference_info.attache;
        } else {
            attache = item.media.attache;
        }
        // Plain posts and an empty model take the picture path. Exactly 4 is tested before the
        // more-than-one case, so 4 images get the four-picture view, while 2, 3, 5 or more get the
        // grid.
        if ("twitter".equals(attache.source_model) || "".equals(attache.source_model)) {
            List<HomeListItem.ImageModel> imgs = item.getImages();
            // A plain post with an empty image list gets no view (null).
            if (imgs.size() == 0) {
                return null;
            } else if (imgs.size() == 4) {
                return new PostMiddleTetradPicView(context);
            } else if (imgs.size() > 1) { // 大于一张图片显示9宫格
                return new PostMiddleGridPicView(context);
            } else {
                // Single image: a zero height or width gives the square view. Otherwise height
                // above width picks portrait, and equal or wider picks landscape; for example, 800
                // wide by 600 high goes landscape, 600 wide by 800 high goes portrait.
                if (imgs.get(0).height == 0 || imgs.get(0).width == 0) {
                    return new PostMiddleSquarePicView(context);
                } else if (imgs.get(0).height > imgs.get(0).width) { // 图片高大于宽 竖图
                    return new PostMiddlePortraitPicView(context);
                } else {
                    return new PostMiddleLandPicView2(context);
                }
            }
        } else if ("words".equals(attache.source_model)) { // 句子
            // words, evaluate, roadbook, masterSay and cycle all map to the same essay view;
            // lottery and play further down share the simple cover view.
            return new PostMiddleEssayView(context);
        } else if ("evaluate".equals(attache.source_model)) {//评测
            return new PostMiddleEssayView(context);
        } else if ("roadbook".equals(attache.source_model)) {//路书
            return new PostMiddleEssayView(context);
        } else if ("masterSay".equals(attache.source_model)) { // 达人说
            return new PostMiddleEssayView(context);
        } else if ("cycle".equals(attache.source_model)) {
            return new PostMiddleEssayView(context);
        } else if ("lottery".equals(attache.source_model)) { // 竞猜
            return new PostMiddleSimpleCoverView(context);
        } else if ("activity".equals(attache.source_model)) {
            return new PostMiddleActivityView(context);
        } else if ("event".equals(attache.source_model)) {
            return new PostMiddleExhibitionView(context);
        } else if ("goods".equals(attache.source_model)) {
            return new PostMiddleSaleView(context);
        } else if ("".equals(attache.source_model) || "answer".equals(attache.source_model) || "followQuestion".equals(attache.source_model)) { // 问答
            return new PostMiddleAnswerView(context);
        } else if ("play".equals(attache.source_model)) { // 试驾
            return new PostMiddleSimpleCoverView(context);
        } else if ("punch".equals(attache.source_model)) {// 签到
            return new PostMiddlePunchView(context);
        } else if ("redPack".equals(attache.source_model)) { // 红包
            return new PostMiddleRedpacketView(context);
        } else if ("qrCodeRedPack".equals(attache.source_model)) { // 扫码红包
            return new PostMiddleQRCodeRedpacketView(context);
        } else if ("node_comment".equals(attache.source_model)) { // 节点点评
            return new PostMiddleNodeEvaluationView(context);
        } else if ("benefit".equals(attache.source_model)) {
            return new PostMiddleBenefitView(context);
        } else if ("specialCar".equals(attache.source_model) || "specialBenefit".equals(attache.source_model)) {
            return new PostMiddleSpecialBenefitView(context);
        } else if ("coupon".equals(attache.source_model)) {// 优惠券
            return new PostMiddleCouponView(context);
        } else if ("link".equals(attache.source_model)) {
            // source_info must be non-null for link items; a url_mode of coupon switches to the
            // coupon styling, any other mode gets the plain shared link view.
            if ("coupon".equals(attache.source_info.url_mode)) {
                return new PostMiddleSharedCouponView(context); // 优惠券样式
            }
            return new PostMiddleSharedLinkView(context);
        } else if ("new_link".equals(attache.source_model)) {
            // link_info must be set for new_link items. benefit, specialBenefit and coupon route
            // keys share one view, and any other key, null included, gets the common link view.
            String routeKey = attache.source_info.link_info.route_key;
            if ("benefit".equals(routeKey)) {
                return new PostMiddleLinkBenefitView(context);
            } else if ("specialBenefit".equals(routeKey)) {
                return new PostMiddleLinkBenefitView(context);
            } else if ("coupon".equals(routeKey)) {//优惠券
                return new PostMiddleLinkBenefitView(context);
            } else {
                return new PostMiddleCommonSharedLinkView(context);
            }
        } else if ("awardForward".equals(attache.source_model)) { // 参赛转发
            return new PostMiddleAwardForwardView(context);
        } else {
            // Unrecognised models give null, which callers must be ready to receive.
            return null;
        }
    }

    /**
     * Like create, but a plain picture post shows two pictures side by side and three or more as
     * a multi-picture strip.
     */
    public static DynamicItemView createStyle2(Context context, HomeListItem item, int type) {
        // Same forward test as create, so forwards get identical wrapper views in both styles and
        // the deleted or normal split stays in one place.
        if (type == 0 && item.media.reference > 0 && item.media.reference_info.attache != null) {
            return create(context, item, type);
        }
        return createByImages(context, item);
    }

    /**
     * Plain alias of create with unchanged arguments.
     */
    public static DynamicItemView createItemView(Context context, HomeListItem item, int type) {
        return create(context, item, type);
    }

    /**
     * Mirrors createBySourceModel for picture posts but with different count buckets: more than 2
     * images gives the multi-picture view and exactly 2 the double view. For example, 4 images go
     * multi here where create picks the four-picture view. Single-image handling is identical.
     */
    private static DynamicItemView createByImages(Context context, HomeListItem item) {
        HomeListItem.Attache attache;
        if (item.media.reference_info.attache != null) {// 转发
            attache = item.media.reference_info.attache;
        } else {
            attache = item.media.attache;
        }

        if ("twitter".equals(attache.source_model) || "".equals(attache.source_model)) {
            List<HomeListItem.ImageModel> imgs = item.getImages();
            if (imgs.size() == 0) {
                return null;
            } else if (imgs.size() > 2) {
                return new PostMiddleMultiPicView(context);
            } else if (imgs.size() == 2) {
                return new PostMiddleDoublePicView(context);
            } else {
                if (imgs.get(0).height == 0 || imgs.get(0).width == 0) {
                    return new PostMiddleSquarePicView(context);
                } else if (imgs.get(0).height > imgs.get(0).width) { // 图片高大于宽 竖图
                    return new PostMiddlePortraitPicView(context);
                } else {
                    return new PostMiddleLandPicView2(context);
                }
            }
        } else {
            // Every non-picture model reuses the shared chain, so both styles agree on them.
            return createBySourceModel(context, item);
        }
    }

}
