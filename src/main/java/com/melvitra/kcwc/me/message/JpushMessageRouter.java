/*
 * Turns push and system-message payloads into navigation. handleJpushExtra parses the bundle's
 * JSON extra into a JpushJumpModel and opens the page picked by its module or data.type.
 * openSourcePage does the same from a message's source_type. routeAwardPush sends award types to
 * fragments and otherwise falls back to routeTypedPush and the general module opener. The award
 * fragments need a FragmentActivity context.
 */
package com.melvitra.kcwc.me.message;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.melvitra.kcwc.app.extras.ModuleNavigator;
import com.melvitra.kcwc.friend.carplay.selfdrive.SelfDriveDetailActivity;
import com.melvitra.kcwc.groupchat.GroupChatActivity;
import com.melvitra.kcwc.iask.ComAskdetailActivity;
import com.melvitra.kcwc.imui.PrivateMsgActivity;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.message.activity.AtMeMessageActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;
import com.melvitra.kcwc.me.prizeforward.usersee.UserPrizeForwardDetailFragment;
import com.melvitra.kcwc.me.yaoyiyao.winningrecord.ShakeWinningRecordActivity;
import com.melvitra.kcwc.mvp.model.JpushJumpModel;
import com.melvitra.kcwc.mvp.model.MessageAllModel;
import com.melvitra.kcwc.see.exhibition.ExhibitDetailActivity;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.HtmlFontUtil;
import com.melvitra.kcwc.util.JsonUtils;
import com.melvitra.kcwc.util.PushJumpUtils;

/**
 * 极光消息--统一的消息点击操作
 **/

public class JpushMessageRouter {

    public static final String H5_SCHEME = "h5";
    /**
     * Data types that open prize-forward fragments, checked in both handleJpushExtra and
     * routeAwardPush.
     */
    private final static String AWARD_USER_JOIN = "award_user_join";
    private final static String AWARD_MANAGER_DETAIL = "award_manager_detail";

    /**
     * 去系统消息的资源页面
     */
    public static void openSourcePage(Context context, MessageAllModel.Extra extra) {
        // A null extra or blank source_type does nothing, and an unrecognised source type also
        // opens nothing.
        if (extra != null && !HtmlFontUtil.isBlankText(extra.source_type)) {
            if (extra.source_type.equals("user")) {
                UserPageActivity.start(context, extra.source_id);
            } else if (extra.source_type.equals("event")) {
                ExhibitDetailActivity.start(context, extra.source_id);
            } else if (extra.source_type.equals("orgShop")) {
                GotoModuleUtils.openShopById(context, extra.source_id);
            } else if (extra.source_type.equals("activity")) {
                SelfDriveDetailActivity.startWithIdString(context, extra.source_id);
            }
        }

    }

    /**
     * 处理极光推送信息
     *
     * @param bundle
     * @param context
     */
    public static void handleJpushExtra(Bundle bundle, Context context) {
        if (bundle == null) {
            return;
        }
        try {
            // Reads the custom JSON payload that the push SDK stores in the bundle; an empty or
            // missing string skips routing.
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            Logger.log((Object) ("extra：" + extra));
            if (!TextUtils.isEmpty(extra)) {
                JpushJumpModel model = JsonUtils.fromJson(extra, JpushJumpModel.class);
                // If model.data is null, the branches below throw NullPointerException, which the
                // catch turns into the main-activity fallback.
                if (TextUtils.isEmpty(model.module)) return;
                // 跳转@我  - - 直接启动页面
                if ("atme".equalsIgnoreCase(model.module)) {
                    AtMeMessageActivity.start(context);
                }
                // 跳转私信  - - 直接启动页面
                else if ("letter".equalsIgnoreCase(model.module)) {
                    PrivateMsgActivity.startChatWithSaler(context, model.data.id + "");
                }
                // 跳转问答答案页 - - 直接启动页面
                else if ("ask".equalsIgnoreCase(model.data.type)) {
                    ComAskdetailActivity.start(context, model.data.id);
                }
                //跳转到达人分享详情
                else if ("expert_ask".equalsIgnoreCase(model.data.type)) {
                    ModuleNavigator.openPraiseDetail(context, model.data.id);
                }
                // 跳转组聊 - - 直接启动页面
                else if ("group_chat".equalsIgnoreCase(model.module)) {
                    GroupChatActivity.start(context, model.data.id);// 跳转组聊页面
                }
                // 跳转评论
                else if ("comment".equalsIgnoreCase(model.module)) {
                    MessageNodeletActivity.start(context, "评论", MessageTypes.MESSAGE_TYPE_COMMENT);
                }
                // 跳转赞
                else if ("praise".equalsIgnoreCase(model.module)) {
                    MessageNodeletActivity.start(context, "赞", MessageTypes.MESSAGE_TYPE_PRAISE);
                }
                // 跳转路书锦鲤
                else if ("roadbookjinli".equalsIgnoreCase(model.module)) {
                    MessageNodeletActivity.start(context, "路书锦鲤", MessageTypes.MESSAGE_TYPE_ROADBOOK_JINLI);
                }
                // 优惠券
                else if ("coupon".equals(model.module)) {
                    PushJumpUtils.handlePushJump(context, model);
                } else if ("redpack".equals(model.module)) {
                    MessageCouponActivity.start(context, "红包", MessageTypes.MESSAGE_TYPE_REDPACK);

                }else if("lovecar".equals(model.module)||"event".equals(model.module)||"store".equals(model.module)||
                        "activity".equals(model.module)){
                    // For these four modules, data.type rather than the module tells the opener
                    // what to show.
                    GotoModuleUtils.openEventNewsModuleById(context, model.data.type, model.data.id);
                }else if("ticketcert".equals(model.module)){
                    PushJumpUtils.jumpToPageFromString2(model.data.type, context, model.data.id);
                } else if ("shake_record".equals(model.data.type)){
                    ShakeWinningRecordActivity.start(context, model.data.id + "");
                }
                // 系统消息的跳转
                else if ("system".equals(model.module)) {
                    PushJumpUtils.jumpToPageFromString(model.data.type, context, model.data.id);
                } else if (AWARD_USER_JOIN.equals(model.data.type)) {
                    // The cast fails for any context that is not a FragmentActivity, and that
                    // ClassCastException also ends in the fallback below.
                    UserPrizeForwardDetailFragment.show23(((FragmentActivity) context).getSupportFragmentManager(), model.data.id + "");
                } else if (AWARD_MANAGER_DETAIL.equals(model.data.type)) {
                    PFDetailFragment.open(((FragmentActivity) context).getSupportFragmentManager(), model.data.id + "");
                }
            }

        } catch (Exception       e) {
            e.printStackTrace();
            // Any failure, such as a null model or a missing field, opens the main activity with
            // the same bundle.
            PushJumpUtils.startMainActivity(context, bundle);
        }
    }

    /**
     * 跳转有奖转发页面，其他类型交给通用模块
     */
    public static boolean routeAwardPush(Context context, String type, String id) {
        // Returns true once a page was opened; the award types are matched first and never reach
        // the general opener.
        if (AWARD_USER_JOIN.equals(type)) {
            UserPrizeForwardDetailFragment.show23(((FragmentActivity) context).getSupportFragmentManager(), id + "");
            return true;
        } else if (AWARD_MANAGER_DETAIL.equals(type)) {
            PFDetailFragment.open(((FragmentActivity) context).getSupportFragmentManager(), id + "");
            return true;
        }
        else if (routeTypedPush(context, type, Integer.parseInt(id)))
            return true;
        // Reached when no award type matched and the general opener declined. A non-numeric id has
        // already thrown NumberFormatException from Integer.parseInt, and this method does not
        // catch it.
        return false;
    }

    /**
     * 跳转到通用模块
     */
    public static boolean routeTypedPush(Context context, String moduleName, int id) {
        // The result is just whether GotoModuleUtils opened a module for this name and id.
        if (GotoModuleUtils.openGeneralModule(context, moduleName, id)) {
            return true;
        }
        return false;
    }

}
