/*
 * Opened from a JPush notification through start(). It reads the "data" bundle, parses its
 * EXTRA_EXTRA JSON into a JpushJumpModel and picks a destination screen by the module string. Any
 * exception while doing so, such as a missing bundle or unparseable JSON, falls back to
 * PushJumpUtils.startMainActivity. The activity itself is never finished here.
 */
package com.melvitra.kcwc.wxapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.logger.Logger;
import com.melvitra.kcwc.me.message.activity.MessageCouponActivity;
import com.melvitra.kcwc.me.message.activity.MessageNodeletActivity;
import com.melvitra.kcwc.mvp.model.JpushJumpModel;
import com.melvitra.kcwc.util.GotoModuleUtils;
import com.melvitra.kcwc.util.JsonUtils;
import com.melvitra.kcwc.util.PushJumpUtils;

public class RecieveAcitivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recieveacitivity);
        // The bundle can be null; getString then throws, and the catch below opens the main
        // activity with that null bundle.
        Bundle bundle  = this.getIntent().getBundleExtra("data");
        try{
            String extra = bundle.getString(JPushInterface.EXTRA_EXTRA);

            Logger.log("extra："+extra);

            // With an empty or missing extra, nothing is opened and only this activity's own
            // layout shows.
            if (!TextUtils.isEmpty(extra)) {

                JpushJumpModel jpushJumpModel = JsonUtils.fromJson(extra, JpushJumpModel.class);
                // Only "roadbookjinli" is compared ignoring case; the other module names must
                // match exactly.
                if ("roadbookjinli".equalsIgnoreCase(jpushJumpModel.module)) {
                    MessageNodeletActivity.start(this,"路书锦鲤",24);
                }else if ("coupon".equals(jpushJumpModel.module)){

                    PushJumpUtils.handlePushJump(this,jpushJumpModel);

                }else if ("redpack".equals(jpushJumpModel.module)){

                    MessageCouponActivity.start(this,"红包",11);//消息中心优惠券

                }else if ("lovecar".equals(jpushJumpModel.module)||"event".equals(jpushJumpModel.module)||"store".equals(jpushJumpModel.module)||"activity".equals(jpushJumpModel.module)){

                    GotoModuleUtils.openEventNewsModuleById(this,jpushJumpModel.data.type,jpushJumpModel.data.id);

                }else if ("ticketcert".equals(jpushJumpModel.module)){

                    // "ticketcert" goes through jumpToPageFromString2, and "system" below goes
                    // through jumpToPageFromString, each with data.type and data.id.
                    PushJumpUtils.jumpToPageFromString2(jpushJumpModel.data.type,this,jpushJumpModel.data.id);

                }else if ("system".equals(jpushJumpModel.module)){

                    PushJumpUtils.jumpToPageFromString(jpushJumpModel.data.type,this,jpushJumpModel.data.id);

                }

            }

        }catch (Exception e){
            // The exception is printed and the user is sent to the main screen instead of the
            // target page.
            e.printStackTrace();
            PushJumpUtils.startMainActivity(this,bundle);
        }

    }


    public static void start(Context context, Bundle bundle)
    {
        Intent i = new Intent(context, RecieveAcitivity.class);
        i.putExtra("data", bundle);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP removes activities
        // above an existing instance.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(i);
    }



}
