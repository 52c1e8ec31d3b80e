/*
 * Receives WeChat SDK callbacks through the application's shared IWXAPI, both on first creation
 * and when a new intent arrives. onResp acts only on payment responses. When the app asks for it,
 * the PayResp is dispatched on RxBus under WeChatPayChannel's class name. Otherwise it is
 * serialized to JSON with Jackson and handed to WXPayEntryActivity2. Every branch of onResp ends
 * in finish().
 */
package com.melvitra.kcwc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.pay.a.WeChatPayChannel;
import com.melvitra.kcwc.util.RxBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler
{

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    KPlayCarApp app;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The cast requires the application object to be a KPlayCarApp.
        app = (KPlayCarApp) getApplication();
        api = app.getWxApi();
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent() in step with what is passed to the SDK.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req)
    {
    }

    @Override
    public void onResp(BaseResp resp)
    {
        if (resp instanceof PayResp)
        {
            // A PayResp whose type is not a WeChat pay command is logged and dropped.
            if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX)
            {
                Log.e(TAG, "resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX   :::" + resp.getType());
                finish();
                return;
            }

            PayResp respData = (PayResp) resp;

            // 直接通过事件总线分发支付结果
            if(app.shouldDispatchPayResult())
            {
                RxBus.getInstance().dispatchEvent(WeChatPayChannel.class.getName(), respData);
                finish();
                return;
            }

            try
            {
                // Jackson turns the response's public fields and getters into a JSON string, which
                // is passed to the next screen.
                String rVal = new ObjectMapper().writeValueAsString(respData);
                WXPayEntryActivity2.start(this, rVal);
            }
            catch (JsonProcessingException e)
            {
                // If serialization fails, the result is only logged and no further screen is
                // opened, yet the activity still finishes below.
                e.printStackTrace();
                Log.e(TAG, "writeValueAsString error " + e.getMessage());
            }

            finish();
        }
        else
        {
            // Non-payment responses are logged by class name and then closed.
            Log.e(TAG, "!(resp instanceof PayResp) :::" + resp.getClass().getName());

            finish();
        }
    }
}
