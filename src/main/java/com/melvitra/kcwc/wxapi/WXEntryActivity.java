package com.melvitra.kcwc.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.WXAuthModel;
import com.melvitra.kcwc.util.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * WeChat's callback screen for sign-in authorisation and shares. requestAuth sends an
 * authorisation request to the WeChat app with the caller's key as its state; WeChat answers by
 * opening this activity, which exchanges the returned code for an access token (wxapi.Model) and
 * hands the WXAuthModel (onValue), or a failure message (onText), to the listener registered under
 * that key. Without the WeChat app (as on a test host) the listener gets the message at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    public static void requestAuth(Activity activity, final String state, final ResultListener<WXAuthModel> listener) {
        IWXAPI wxApi = KPlayCarApp.getInstance() == null ? null : KPlayCarApp.getInstance().getWxApi();
        if (wxApi == null || !wxApi.isWXAppInstalled()) {
            listener.onText("您还未安装微信客户端");
            return;
        }
        final Observable<Object> result = RxBus.getInstance().observe(state);
        result.take(1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) {
                if (o instanceof WXAuthModel) {
                    listener.onValue((WXAuthModel) o);
                } else {
                    listener.onText(String.valueOf(o));
                }
            }
        });
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = state;
        if (!wxApi.sendReq(req)) {
            RxBus.getInstance().removeSubject(state, result);
            listener.onText("无法打开微信");
        }
    }

    /** The same, for callers that read a refusal from onFailure (account security's binding). */
    public static void startAuth(Activity activity, String state, final ResultListener<WXAuthModel> listener) {
        requestAuth(activity, state, new ResultListener<WXAuthModel>() {
            @Override
            public void onValue(WXAuthModel value) {
                listener.onValue(value);
            }

            @Override
            public void onText(String text) {
                listener.onFailure(text);
            }

            @Override
            public void onFailure(String text) {
                listener.onFailure(text);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = KPlayCarApp.getInstance().getWxApi();
        if (api == null || !api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            // share results are reported by the share SDK's own listener
            finish();
            return;
        }
        final SendAuth.Resp authResp = (SendAuth.Resp) resp;
        final String state = authResp.state;
        if (authResp.errCode != BaseResp.ErrCode.ERR_OK) {
            String msg = authResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消微信授权" : "微信授权失败";
            dispatch(state, msg);
            finish();
            return;
        }
        Model model = new Model(this);
        model.code = authResp.code;
        model.wxAccessToken(new ResultListener<WXAuthModel>() {
            @Override
            public void onValue(WXAuthModel value) {
                dispatch(state, value == null ? "微信授权失败" : value);
                finish();
            }

            @Override
            public void onText(String text) {
                dispatch(state, "微信授权失败");
                finish();
            }

            @Override
            public void onFailure(String message) {
                dispatch(state, "微信授权失败");
                finish();
            }
        });
    }

    private static void dispatch(String state, Object event) {
        if (state != null) {
            RxBus.getInstance().dispatchEvent(state, event);
            RxBus.getInstance().unregister(state);
        }
    }
}
