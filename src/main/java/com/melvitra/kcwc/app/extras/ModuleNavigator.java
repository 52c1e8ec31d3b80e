/*
 * Static entry points that open a content screen or dialog from an id plus optional ExtraArg
 * key/value pairs. Int overloads either build an Intent and send it through startWithExtras, which
 * copies the extras with applyExtras and then starts the activity, or hand the id and extras to
 * the target class's own launcher. String overloads convert the id with ToastUtil.toInt and call
 * the int version, so both forms take the same path. The two discount dialogs are shown through a
 * fragment manager taken from the context and are skipped for negative ids. ExtraArg carries one
 * untyped value, and both applyExtras versions choose the put method from its runtime type.
 */
package com.melvitra.kcwc.app.extras;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import com.melvitra.kcwc.cardiscovery.praise.detail.PraiseDetailActivity;
import com.melvitra.kcwc.coupon.CouponDetailActivity;
import com.melvitra.kcwc.finddiscount.FindDiscountListActivity;
import com.melvitra.kcwc.finddiscount.exhibitiondiscount.ExhibitionDiscountDetailDialogFragment;
import com.melvitra.kcwc.finddiscount.limitdiscount.LimitDiscountDetailDialogFragment;
import com.melvitra.kcwc.friend.carplay.nodeevalution.NodeEvaluationDetailActivity;
import com.melvitra.kcwc.friend.carplay.roadbook.RoadBookDetailActivity;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.friend.carplay.testdrive.TestDriveDetailActivity;
import com.melvitra.kcwc.friend.lottery.LotteryInfoActivity;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.iask.ExpertAskDetailActivity;
import com.melvitra.kcwc.me.MsgCenterWrapperActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.hotpot.ScanWriteOffActivity;
import com.melvitra.kcwc.me.prizeforward.replydetail.PFReplyInfoActivity;
import com.melvitra.kcwc.me.sale.SaleDetailActivity;
import com.melvitra.kcwc.me.topic.TopicCommonDetailActivity;
import com.melvitra.kcwc.posting.refactor.DynamicDetailActivity;
import com.melvitra.kcwc.posting.refactor.EssayDetailActivity;
import com.melvitra.kcwc.redpacknew.RedPacketLaunchActivity;
import com.melvitra.kcwc.redpacknew.map.RedpackNewMapActivity;
import com.melvitra.kcwc.see.car.NewCarDetailsActivity;
import com.melvitra.kcwc.see.car.NewCarListActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitNewsDetailActivity;
import com.melvitra.kcwc.see.exhibition.ExhibitionEventDetailActivity;
import com.melvitra.kcwc.see.exhibition.tuku.ExhibitionTukuActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsActivity;
import com.melvitra.kcwc.see.exhibitoncar.BrandModelsGalleryActivity;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.see.model.ModelListActivity;
import com.melvitra.kcwc.see.orgcar.StoreCarActivity;
import com.melvitra.kcwc.see.shop.ShopActivity;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.ViewUtil;

import java.io.Serializable;

public class ModuleNavigator {

    //<editor-fold desc="精选帖子">
    public static void openEssayDetail(Context context, int essayId, ExtraArg... extras) {
        // The extras go to EssayDetailActivity.start unchanged and are not applied here.
        EssayDetailActivity.start(context, essayId, extras);
    }

    public static void openEssayDetail(Context context, String essayId, ExtraArg... extras) {
        // The String id only passes through ToastUtil.toInt; the int overload does the rest.
        openEssayDetail(context, ToastUtil.toInt(essayId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="车友自驾">
    public static void openSelfDriveDetail(Context context, int id, ExtraArg... extras) {
        // Like the essay screen, the self-drive screen receives the raw extras and applies them
        // itself.
        SelfDriveDetailActivity.startWithIdAndOptions(context, id, extras);
    }

    public static void openSelfDriveDetail(Context context, String id, ExtraArg... extras) {
        openSelfDriveDetail(context, ToastUtil.toInt(id), extras);
    }
    //</editor-fold>

    //<editor-fold desc="车友试驾">
    public static void openTestDriveDetail(Context context, int id, ExtraArg... extras) {
        Intent intent = new Intent(context, TestDriveDetailActivity.class);
        // The id is set before applyExtras, so an ExtraArg whose key is "id" replaces it, because
        // Intent.putExtra overwrites an existing key.
        intent.putExtra("id", id);
        applyExtras(intent, extras);
        context.startActivity(intent);
    }
    //</editor-fold>

    //<editor-fold desc="车友路书">
    public static void openRoadBookDetail(Context context, int id, ExtraArg... extras) {
        RoadBookDetailActivity.start(context, id, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车友卖车">
    public static void openSaleDetail(Context context, int id, ExtraArg... extras) {
        SaleDetailActivity.start(context, id, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车友抽奖">
    public static void openLotteryInfo(Context context, int id, ExtraArg... extras) {
        // The launcher takes the id as text, so it is joined to an empty string; for example, 42
        // becomes "42".
        LotteryInfoActivity.launch(context, "" + id, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车友牛人榜">
    public static void openNodeEvaluationDetail(Context context, int evaluationId, ExtraArg... extras) {
        // Evaluation ids have no String overload and must already be ints.
        NodeEvaluationDetailActivity.start(context, evaluationId, extras);
    }
    //</editor-fold>

    //<editor-fold desc="大师说">
    public static void openExpertAskDetail(Context context, int id, ExtraArg... extras) {
        Intent intent = new Intent(context, ExpertAskDetailActivity.class);
        // Built the same way as the test-drive intent, and an "id" extra can replace this value in
        // the same way.
        intent.putExtra("id", id);
        applyExtras(intent, extras);
        context.startActivity(intent);
    }
    //</editor-fold>

    //<editor-fold desc="晒单">
    public static void openPraiseDetail(Context context, String id, ExtraArg... extras) {
        // Like the other String overloads, this one converts the id with ToastUtil.toInt, as
        // openPraiseDetailFromString does.
        openPraiseDetail(context, ToastUtil.toInt(id), extras);
    }
    //</editor-fold>

    //<editor-fold desc="问答">
    public static void openComAskDetail(Context context, int id, ExtraArg... extras) {
        // Same pattern as the test-drive intent: the "id" extra is set first, then the caller's
        // extras, then the activity is started.
        Intent it = new Intent(context, ComAskdetailActivity.class);
        it.putExtra("id", id);
        applyExtras(it, extras);
        context.startActivity(it);
    }

    public static void openComAskDetail(Context context, String id, ExtraArg... extras) {
        openComAskDetail(context, ToastUtil.toInt(id), extras);
    }
    //</editor-fold>

    //<editor-fold desc="经销商">
    public static void openShop(Context context, int orgId, ExtraArg... extras) {
        // This overload passes 0 as the ShopActivity data type; the overloads below let the caller
        // choose it.
        Intent intent = ShopActivity.createIntent(context, orgId, 0);
        startWithExtras(context, intent, extras);
    }

    public static void openShop(Context context, int orgId, @ShopActivity.ShopDataType int type,
                                ExtraArg... extras) {
        Intent intent = ShopActivity.createIntent(context, orgId, type);
        startWithExtras(context, intent, extras);
    }

    public static void openShop(Context context, String orgId, @ShopActivity.ShopDataType int type,
                                ExtraArg... extras) {
        // Keeps the caller's type and converts only the organisation id.
        openShop(context, ToastUtil.toInt(orgId), type, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车展图库">
    public static void openExhibitionTuku(Context context, int id, ExtraArg... extras) {
        Intent intent = ExhibitionTukuActivity.createIntent(context, id);
        startWithExtras(context, intent, extras);
    }
    //</editor-fold>

    //<editor-fold desc="model">
    public static void openModelDetail(Context context, int modelId, ExtraArg... extras) {
        // The intent comes from ModelDetailActivity.getIntent, and extras are added on top before
        // the activity starts.
        Intent intent = ModelDetailActivity.getIntent(context, modelId);
        startWithExtras(context, intent, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车展">
    public static void openExhibitDetail(Context context, int exhibitId, ExtraArg... extras) {
        Intent intent = ExhibitDetailActivity.createIntent(context, exhibitId);
        startWithExtras(context, intent, extras);
    }
    //</editor-fold>

    //<editor-fold desc="参与候选奖">
    public static void openModelListWithAward(Context context, int exhibitionId, String
            exhibitionName, String rankingLogo, String awardForward) {
        // The final 0 is passed to ModelListActivity.getInvokeIntent as given.
        Intent intent = ModelListActivity.getInvokeIntent(context, exhibitionId, exhibitionName,
                rankingLogo, 0);
        // The award URL goes in as a single extra under key_award_forward_url; if awardForward is
        // null, applyExtras skips it and the key is not set.
        startWithExtras(context, intent, createExtra("key_award_forward_url", awardForward));
    }
    //</editor-fold>

    //<editor-fold desc="车型列表">
    public static void openModelList(Context context, int exhibitId) {
        // This list screen takes no extras; ModelListActivity.invoke starts it directly.
        ModelListActivity.invoke(context, exhibitId);
    }

    public static void openModelList(Context context, String exhibitId) {
        openModelList(context, ToastUtil.toInt(exhibitId));
    }
    //</editor-fold>

    //<editor-fold desc="新车列表">
    public static void openNewCarList(Context context, int exhibitionId, ExtraArg... extras) {
        Intent intent = NewCarListActivity.createIntent(context, exhibitionId);
        startWithExtras(context, intent, extras);
    }

    public static void openNewCarList(Context context, String exhibitionId, ExtraArg... extras) {
        openNewCarList(context, ToastUtil.toInt(exhibitionId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="活动详情列表">
    public static void openFindDiscountList(Context context, int eventId, String eventName, String
            cover, ExtraArg... extras) {
        // The event name and cover are part of the intent that FindDiscountListActivity builds;
        // extras are added after them.
        Intent intent = FindDiscountListActivity.createIntent(context, eventId, eventName, cover);
        startWithExtras(context, intent, extras);
    }

    public static void openFindDiscountList(Context context, String eventId, String eventName, String
            cover, ExtraArg... extras) {
        openFindDiscountList(context, ToastUtil.toInt(eventId), eventName, cover, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车型列表">
    public static void openBrandModels(Context context, int eventId, String eventName, String
            cover, int brandId, ExtraArg... extras) {
        // brandId has no String form; only the event id is converted in the overload below.
        Intent intent = BrandModelsActivity.createIntent(context, eventId, eventName, cover,
                brandId);
        startWithExtras(context, intent, extras);
    }

    public static void openBrandModels(Context context, String eventId, String eventName, String
            cover, int brandId, ExtraArg... extras) {
        openBrandModels(context, ToastUtil.toInt(eventId), eventName, cover, brandId, extras);
    }
    //</editor-fold>

    //<editor-fold desc="车展优惠">
    public static void openExhibitionDiscountDetail(Context context, int activityId, ExtraArg...
            extras) {
        // Negative ids are logged and the dialog is not shown, but 0 is let through.
        if (activityId < 0) {
            Log.e("GotoModuleUtils", "invokeForLimitDiscount id< 0");
            return;
        }
        // The dialog is attached through ViewUtil.getFragmentManager(context), so the context must
        // be one that helper can get a fragment manager from. The extras go to showDialog and not
        // to an Intent.
        ExhibitionDiscountDetailDialogFragment.showDialog(ViewUtil.getFragmentManager(context),
                activityId, extras);
    }

    public static void openExhibitionDiscountDetail(Context context, String activityId,
                                                    ExtraArg... extras) {
        openExhibitionDiscountDetail(context, ToastUtil.toInt(activityId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="限时优惠">
    public static void openLimitDiscountDetail(Context context, int activityId, ExtraArg... extras) {
        // Same guard as the exhibition discount: negative ids return early and 0 is accepted.
        if (activityId < 0) {
            Log.e("GotoModuleUtils", "invokeForLimitDiscount id< 0");
            return;
        }
        LimitDiscountDetailDialogFragment.showDialog(ViewUtil.getFragmentManager(context),
                activityId, extras);
    }

    public static void openLimitDiscountDetail(Context context, String activityId, ExtraArg... extras) {
        openLimitDiscountDetail(context, ToastUtil.toInt(activityId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="车展资讯">
    public static void openExhibitNewsDetail(Context context, int id, ExtraArg... extras) {
        Intent intent = ExhibitNewsDetailActivity.createIntent(context, id);
        startWithExtras(context, intent, extras);
    }

    public static void openExhibitNewsDetail(Context context, String id, ExtraArg... extras) {
        openExhibitNewsDetail(context, ToastUtil.toInt(id), extras);
    }
    //</editor-fold>

    //<editor-fold desc="车展活动">
    public static void openExhibitionEventDetail(Context context, int id, ExtraArg... extras) {
        Intent intent = ExhibitionEventDetailActivity.createIntent(context, id);
        startWithExtras(context, intent, extras);
    }
    //</editor-fold>

    //<editor-fold desc="coupon">
    public static void openCouponDetail(Context context, int id, ExtraArg... extras) {
        // Coupon extras are handed to CouponDetailActivity.start instead of being applied here.
        CouponDetailActivity.start(context, id, extras);
    }

    public static void openCouponDetail(Context context, String id, ExtraArg... extras) {
        openCouponDetail(context, ToastUtil.toInt(id), extras);
    }
    //</editor-fold>

    //<editor-fold desc="门店车辆">
    public static void openStoreCar(Context context, int carId, ExtraArg... extras) {
        // Uses StoreCarActivity.buildIntent, then the shared extras-and-start path.
        Intent intent = StoreCarActivity.buildIntent(context, carId);
        startWithExtras(context, intent, extras);
    }
    //</editor-fold>

    //<editor-fold desc="新车详情">
    public static void openNewCarDetails(Context context, int carId, ExtraArg... extras) {
        Intent intent = NewCarDetailsActivity.createIntent(context, carId);
        startWithExtras(context, intent, extras);
    }
    //</editor-fold>

    //<editor-fold desc="晒单">
    public static void openPraiseDetail(Context context, int postId, ExtraArg... extras) {
        Intent intent = PraiseDetailActivity.createIntent(context, postId);
        startWithExtras(context, intent, extras);
    }

    /**
     * Has its own name because openPraiseDetail(Context, String, ExtraArg...) above already has
     * this signature; both reach the same int overload.
     */
    public static void openPraiseDetailFromString(Context context, String postId, ExtraArg... extras) {
        openPraiseDetail(context, ToastUtil.toInt(postId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="动态详情">
    public static void openDynamicDetail(Context context, int postId, ExtraArg... extras) {
        // DynamicDetailActivity applies the extras itself through its own startWithExtras.
        DynamicDetailActivity.startWithExtras(context, postId, extras);
    }

    public static void openDynamicDetail(Context context, String postId, ExtraArg... extras) {
        openDynamicDetail(context, ToastUtil.toInt(postId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="话题详情">
    public static void openTopicDetail(Context context, int topicId, ExtraArg... extras) {
        // The topic screen's launch method receives the raw extras.
        TopicCommonDetailActivity.launch(context, topicId, extras);
    }

    public static void openTopicDetail(Context context, String topicId, ExtraArg... extras) {
        openTopicDetail(context, ToastUtil.toInt(topicId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="车型展示">
    public static void openBrandModelsGallery(Context context, int eventModelId, ExtraArg... extras) {
        // The id is an event-model id, which is the id ModuleRouter passes for showcar.
        Intent intent = BrandModelsGalleryActivity.createIntent(context, eventModelId);
        startWithExtras(context, intent, extras);
    }

    public static void openBrandModelsGallery(Context context, String eventModelId, ExtraArg... extras) {
        openBrandModelsGallery(context, ToastUtil.toInt(eventModelId), extras);
    }
    //</editor-fold>

    //<editor-fold desc="转发回复">
    public static void openPFReplyInfo(Context context, String replyId, ExtraArg... extras) {
        // The reply id stays a String and is not converted to an int.
        PFReplyInfoActivity.startWithExtras(context, replyId, extras);
    }
    //</editor-fold>

    //<editor-fold desc="发红包">
    public static void openRedPacketLaunch(Context context, String roomId, String reserved, ExtraArg... extras) {
        // The launcher applies the extras, and reserved is passed through unchanged.
        RedPacketLaunchActivity.startRedpackLaunch(context, roomId, reserved, extras);
    }

    public static void openRedPacketLaunch(Context context, String roomId, String reserved, boolean specified, ExtraArg... extras) {
        // The extra boolean selects the specified-recipient launcher instead of the plain one.
        RedPacketLaunchActivity.startSpecifiedRedpackLaunch(context, roomId, reserved, specified, extras);
    }
    //</editor-fold>

    //<editor-fold desc="红包地图">
    public static void openRedpackMap(Context context) {
        RedpackNewMapActivity.start(context);
    }
    //</editor-fold>

    //<editor-fold desc="消息中心">
    public static void openMsgCenter(Context context) {
        MsgCenterWrapperActivity.launch(context);
    }
    //</editor-fold>

    //<editor-fold desc="用户页面">
    public static void openUserPage(Context context, int userId) {
        UserPageActivity.start(context, userId);
    }
    //</editor-fold>

    //<editor-fold desc="扫码核销">
    public static void openScanWriteOff(Context context) {
        ScanWriteOffActivity.start(context);
    }
    //</editor-fold>

    public static ExtraArg createExtra(String key, Object value) {
        // ExtraArg's constructor is package-private, so code outside this package builds extras
        // through this factory.
        return new ExtraArg(key, value);
    }

    /**
     * Copies each extra onto the intent using the put overload that matches the value's runtime
     * type. A null array returns at once and null values are skipped, so a null value never clears
     * a key. A value that matches no branch is silently dropped.
     */
    public static void applyExtras(Intent intent, ExtraArg... extras) {
        if (extras == null) {
            return;
        }
        for (ExtraArg extra : extras) {
            Object value = extra.getValue();
            if (value == null) {
                continue;
            }

            // String is checked first, so a String never reaches the Serializable or CharSequence
            // branches even though it is both.
            if (value instanceof String) {
                intent.putExtra(extra.getKey(), (String) value);
            } else if (value instanceof Number) {
                // Integer, Long, Short, Float and Double are written as primitives. Any other
                // Number type is written as Serializable here, because the outer chain has
                // already chosen this branch and never reaches its Serializable case.
                if (value instanceof Integer) {
                    intent.putExtra(extra.getKey(), ((Integer) value).intValue());
                } else if (value instanceof Boolean) {
                    intent.putExtra(extra.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof Long) {
                    intent.putExtra(extra.getKey(), ((Long) value).longValue());
                } else if (value instanceof Short) {
                    intent.putExtra(extra.getKey(), ((Short) value).shortValue());
                } else if (value instanceof Float) {
                    intent.putExtra(extra.getKey(), ((Float) value).floatValue());
                } else if (value instanceof Double) {
                    intent.putExtra(extra.getKey(), ((Double) value).doubleValue());
                } else {
                    intent.putExtra(extra.getKey(), (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                intent.putExtra(extra.getKey(), (Serializable) value);
            } else if (value instanceof Parcelable) {
                intent.putExtra(extra.getKey(), (Parcelable) value);
            } else if (value instanceof CharSequence) {
                intent.putExtra(extra.getKey(), (CharSequence) value);
            }
        }
    }

    /**
     * Applies the same type dispatch to a Bundle, for example fragment arguments, so one ExtraArg
     * list gives the same keys and types whether it goes into an Intent or a Bundle.
     */
    public static void applyExtras(Bundle args, ExtraArg... extras) {
        if (extras == null) {
            return;
        }
        for (ExtraArg extra : extras) {
            Object value = extra.getValue();
            if (value == null) {
                continue;
            }

            if (value instanceof String) {
                args.putString(extra.getKey(), (String) value);
            } else if (value instanceof Number) {
                // As in the Intent version, the listed numeric wrappers are stored as primitives
                // and any other Number is stored as Serializable.
                if (value instanceof Integer) {
                    args.putInt(extra.getKey(), ((Integer) value).intValue());
                } else if (value instanceof Boolean) {
                    args.putBoolean(extra.getKey(), ((Boolean) value).booleanValue());
                } else if (value instanceof Long) {
                    args.putLong(extra.getKey(), ((Long) value).longValue());
                } else if (value instanceof Short) {
                    args.putShort(extra.getKey(), ((Short) value).shortValue());
                } else if (value instanceof Float) {
                    args.putFloat(extra.getKey(), ((Float) value).floatValue());
                } else if (value instanceof Double) {
                    args.putDouble(extra.getKey(), ((Double) value).doubleValue());
                } else {
                    args.putSerializable(extra.getKey(), (Serializable) value);
                }
            } else if (value instanceof Serializable) {
                args.putSerializable(extra.getKey(), (Serializable) value);
            } else if (value instanceof Parcelable) {
                args.putParcelable(extra.getKey(), (Parcelable) value);
            } else if (value instanceof CharSequence) {
                args.putCharSequence(extra.getKey(), (CharSequence) value);
            }
        }
    }

    public static void startWithExtras(Context context, Intent intent, ExtraArg... extras) {
        // The extras must be on the intent before startActivity, because the started activity
        // receives the intent as it was at that call.
        applyExtras(intent, extras);
        context.startActivity(intent);
    }

    /** The name some callers use for ExtraArg. */
    public static class Extra extends ExtraArg {
        /**
         * Package-private like ExtraArg's constructor, so outside callers cannot create one
         * directly.
         */
        Extra(String key, Object value) {
            super(key, value);
        }
    }

    /**
     * One key and an untyped value, added to an Intent or Bundle later by applyExtras.
     */
    public static class ExtraArg {
        private String key;
        private Object value;

        ExtraArg(String key, Object value) {
            this.key = key;
            this.value = value;
        }

        public String getKey() {
            return key;
        }

        @SuppressWarnings("unchecked")
        public <V> V getValue() {
            if (value != null) {
                try {
                    return (V) value;
                } catch (Exception ignore) {
                    /* no-op */
                }
            }
            // A null value comes back as null, and applyExtras skips those entries.
            return null;
        }

    }
}
