/*
 * Routes push-notification type strings to app screens. Each jumpTo method switches on the type,
 * starts the matching screen and returns true. An unknown type returns false so a caller can try
 * another router or fall back; handlePushJump falls back to the voucher message list. The
 * FromString variants parse the id with Integer.parseInt before routing. A null type throws
 * NullPointerException in the switch.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.app.CommonWebActivity;
import com.melvitra.kcwc.app.MainActivity;
import com.melvitra.kcwc.businessconcerns.BusinessAttentionActivity;
import com.melvitra.kcwc.coupon.MyCouponActivity;
import com.melvitra.kcwc.coupon.ScanOffCouponActivity;
import com.melvitra.kcwc.coupon.manage.CouponManagerActivity;
import com.melvitra.kcwc.groupchat.setting.ModifyNoticeActivity;
import com.melvitra.kcwc.iask.ExpertAddActivity;
import com.melvitra.kcwc.me.LoveCarAuthenticationActivity;
import com.melvitra.kcwc.me.UserPageActivity;
import com.melvitra.kcwc.me.integral.RuleActivity;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.mvp.model.JpushJumpModel;
import com.melvitra.kcwc.posting.PublishEssayActivity;
import com.melvitra.kcwc.redpack.RedpackJoinerActivity;
import com.melvitra.kcwc.see.model.ModelDetailActivity;
import com.melvitra.kcwc.ticket.TicketActivity;
import com.melvitra.kcwc.ticket.manage.TickerManagerActivity;

/**
 * @Title: PushJumpUtils
 * @Package com.melvitra.kcwc.util
 * @Description: 跳转到APP 一些页面， 接收推送时候使用
 */
public class PushJumpUtils {

    /**
     * Both branches start MainActivity with the bundle's extras and NEW_TASK|CLEAR_TOP. NEW_TASK
     * lets a non-Activity context, such as a receiver, start it. Only a logged-in user gets the
     * "action_to_main_msg" action.
     */
    public	static  void  startMainActivity(Context context,Bundle bundle){

        if (UserUtil.getLoginUser(context)!=null){
            Intent  intent	= new Intent(context, MainActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("action_to_main_msg");
            context.startActivity(intent);
        }else {
            Intent  intent	= new Intent(context, MainActivity.class);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);

        }

    }

    /**
     * 处理 极光推送消息跳转
     * @param context
     * @param jpushJumpModel
     */
    public static void handlePushJump(Context context, JpushJumpModel jpushJumpModel) {

        // Any type the coupon router does not handle opens the message list titled "代金券" with 4.
        if (!jumpToCouponPage(jpushJumpModel.data.type,context) ){
            MessageCouponActivity.start(context, "代金券", 4);
        }

    }

    /**
     * 跳转到 优惠券相关的页面
     * @param type
     * @param context
     * @return
     */
    public  static  boolean jumpToCouponPage(String type,Context context){

        switch (type){


            case   "coupon_mine_valid":         // 自己领取的优惠券
                MyCouponActivity.launch(context);
                return  true;
            case   "coupon_manager_list":   // 我管理的优惠券
                CouponManagerActivity.start(context);
                return  true;

            case   "coupon_scan":           // 优惠券核销的时候
                ScanOffCouponActivity.start(context);
            return  true;

            case   "coupon_mine_invalid":   // 我领取的优惠券失效
                MyCouponActivity.launchWithFromType(context);
                return   true;
            case   "coupon_special_invalid":// 我管理的优惠券失效
                MyCouponActivity.launchAtFirstTabWithFromType(context);
                return   true;
            case   "coupon_special_valid"://  我管理的优惠券有效
                MyCouponActivity.launchAtFirstTab(context);
                return   true;
        }

        return   false;
    }


    /**
     * 跳转到 红包相关的页面
     * @param type
     * @param context
     * @return
     */
    public  static boolean jumpToRedpackPage(String type, Context context, int curid){
        // "redpack_cash" and the four grouped types open the same red-packet message page with 11.
        // Only "redpack_record" uses curid.
        switch (type){

            case   "redpack_cash":
                MessageCouponActivity.start(context,"红包",11);
                return  true;

            case   "redpack_prize":       //参加一般的
            case   "redpack_ticket":       // 抢购的票券
            case   "redpack_coupon":
            case   "redpack_push":
                MessageCouponActivity.start(context,"红包",11);
                return  true;

            case   "redpack_record":      // 自己创建的现金红包，
                RedpackJoinerActivity.start(context,curid);
                return  true;

            default:
                return false;
        }

    }


    /**
     * A non-numeric curid throws NumberFormatException before any routing, so even types that
     * ignore the id need a parsable one.
     */
    public	static  boolean	jumpToPageFromString(String  type, Context  context, String curid){
        return  jumpToPage(type,context,Integer.parseInt(curid));
    }
    /**
     * 通用接收参数的跳转页面
     * @param type
     * @param context
     * @param curId
     * @return
     */
    public	static  boolean	jumpToPage(String  type, Context  context, int  curId ){

        // curId is used only by the lovecar, "model" and "user" cases. The others open fixed
        // pages.
        switch (type){

            case   "get_score": //积分
                RuleActivity.openRuleByType(context,0);
                return  true;

            case   "vip_detail":
            case   "apply_vip":

                //申请大咖，使用 专家栏目 的 接口
                Intent  intent  =new Intent(context, ExpertAddActivity.class);
                // NEW_TASK is added because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return  true;

            case   "lovecar_check_detail": //爱车鉴定详情
            case   "lovecar_check_repeat":
                LoveCarAuthenticationActivity.start(context,curId);

                return  true;


            case   "model":  //车型详情
                ModelDetailActivity.invoke(context, curId);

                return  true;

            case   "user":  //用户主页
                UserPageActivity.start(context, curId);

                return  true;

            case   "message_system":  //系统消息中心
                MessageCouponActivity.start(context,"系统消息",1);
                return  true;


            case   "create_evaluate"://  发布点评

                PublishEssayActivity.start(context);

                return  true;

            // Only calls BusinessAttentionActivity.initScreenSize with the context and reports the
            // type as handled.
            case   "business_follow":
                BusinessAttentionActivity.initScreenSize(context);

                return  true;

            // Shows a toast instead of opening a page, yet still returns true, so callers do not
            // fall back.
            case   "del_source":

                //帖子已删除
                ToastUtil.show(context,"该帖子已删除");

                return  true;

            case  "announcement": // 修改公告

                ModifyNoticeActivity.start(context);

                return  true;
        }
   return   false;
    }

    /**
     * 跳转到 票券相关的页面
     * @param type
     * @param context
     * @return
     */
    public  static boolean jumpToTicketPage(String type, Context context, int curid){
        switch (type){

            case   "event_taste":

                // 跳转到活动页面

                CommonWebActivity.startWebPage(context,"观展攻略",com.melvitra.kcwc.common.AppConfig.UrlConfig.baseUrl+"/#/app/event/taste/"+curid);
                return  true;

            case   "ticket_free"://  免费票
                // The int passed to TicketActivity.start is 0 here and 1 for "ticket_my".
                TicketActivity.start(context,0);

                return  true;

            case   "ticket_manager":   //票券管理
                TickerManagerActivity.start(context);
                return  true;

            case   "message_ticket":   //票证消息
                MessageCouponActivity.start(context,"票证",8);
                return  true;

            case   "ticket_my":   //我的票券
                TicketActivity.start(context,1);
            return  true;


            default:
                return  false;
        }
    }

    /**
     * Same as jumpToPageFromString but routes through the ticket switch, and throws the same way
     * on a non-numeric id.
     */
    public	static  boolean	jumpToPageFromString2(String  type, Context  context, String curid){
        return  jumpToTicketPage(type,context,Integer.parseInt(curid));
    }
}
