/*
 * Holds the request fields for real-name verification and the calls that use them. weixinAuth
 * obtains a WeChat openid and access token. _setOpenid then stamps a timestamp, nonce and
 * signature, and _getHomepageUserTop posts the fields to the save endpoint. isauth asks whether
 * the current user is verified; isauthAndDo and showDialog open WeiXinAuthDialogFragment for an
 * unverified user. Callers get results through ResultListener: onValue when statusCode is 0, and
 * onText with the server message or error text otherwise.
 */
package com.melvitra.kcwc.pay.realnameauth;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.WXAuthModel;
import com.melvitra.kcwc.util.EncryptUtil;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.view.dialog.NotifyDialog;
import com.melvitra.kcwc.wxapi.WXEntryActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

/**
 * ignoreUnknown lets Jackson skip any response keys that have no matching field here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Model extends BaseModel {
    public String access_token;
    public String openid;
    public String cid = "4";
    /**
     * Field initializers run after the BaseModel constructor returns, so the token is read once
     * per instance from whatever mActivity that constructor set.
     */
    public String token = UserUtil.getToken(mActivity);
    public String id_card_no;
    public String name;
    public String sign;
    public String timestamp;
    public String nonce;

    public Model(Fragment fragment) {
        super(fragment);
    }

    public Model(Activity activity) {
        super(activity);
    }

    public void weixinAuth(final ResultListener<Object> listener) {
        ToastUtil.show("invokeForWXOpenId");
        // The "WX_AUTH_STATE" key is the one WeiXinAuthDialogFragment unregisters from RxBus in
        // onDestroy. A WeChat onFailure is not forwarded, so the caller's listener gets no
        // callback in that case.
        WXEntryActivity.requestAuth(mActivity, "WX_AUTH_STATE", new ResultListener<WXAuthModel>() {
            @Override
            public void onText(String s) {
                ToastUtil.show(s);
                listener.onText(s);
            }

            @Override
            public void onValue(final WXAuthModel authModel) {
                _setOpenid(authModel, listener);
            }

            @Override
            public void onFailure(String s) {

            }
        });
    }

    private void _setOpenid(final WXAuthModel authModel, final ResultListener<Object> listener) {
        openid = authModel.openid;
        access_token = authModel.accessToken;
        // timestamp and a 10-character nonce are assigned before the map is built, so both are
        // part of the signed data.
        timestamp = String.valueOf(System.currentTimeMillis());
        nonce = EncryptUtil.randomString(10);
        // The signature covers all request params except sign and token
        HashMap<String, String> signData = new HashMap<>();
        signData.putAll(buildParamsMap());
        signData.remove("sign");
        signData.remove("token");
        // sign is set before the request, so the second buildParamsMap call in _getHomepageUserTop
        // carries the fresh signature.
        sign = EncryptUtil.getSign(signData);
        _getHomepageUserTop(listener);
    }

    private void _getHomepageUserTop(final ResultListener<Object> listener) {
        // The Observer is raw, so onNext casts each emission to ResponseMessage.
        HttpClientUtil.subscribe(RealNameAuthService.getInstance().saveRealNameAuth(buildParamsMap()), new Observer() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseMessage) o);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adds the request's Disposable to the mSubscriptions container that this model's
                // calls share.
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                // Transport and parse errors go to onText, the same path as a nonzero statusCode,
                // so callers cannot tell the two apart.
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<Object> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    listener.onValue(responseMessage.data);
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }
        });
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class AuthStatus {
        /**
         * is_auth is read as an int, and isauth treats only 1 as verified.
         */
        @JsonProperty("is_auth")
        public int isAuth;
    }

    public void isauth(final ResultListener<Boolean> listener) {
        // Sends the token captured when this model was constructed.
        HttpClientUtil.subscribe(RealNameAuthService.getInstance().getAuthStatus(token), new Observer() {
            @Override
            public void onNext(Object o) {
                handleResponse((ResponseMessage) o);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<AuthStatus> responseMessage) {
                if (responseMessage.statusCode == 0) {
                    // For example, is_auth 1 gives true, while 0 or any other value gives false.
                    listener.onValue(responseMessage.data.isAuth == 1);
                } else {
                    listener.onText(responseMessage.statusMessage);
                }
            }
        });
    }

    public void showDialog() {
        // The primary button opens the entry dialog only when mActivity is a FragmentActivity,
        // because that dialog needs a support FragmentManager.
        NotifyDialog.newBuilder(mActivity)
                .setMessage("抱歉，您的账号尚未实名认证！")
                .setContent("立即认证")
                .setSecondaryText("取消")
                .setPrimaryListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActivity instanceof FragmentActivity)
                            WeiXinAuthDialogFragment.show((FragmentActivity) mActivity);
                    }
                })
                .build2().show();
    }

    public void isauthAndDo(final ResultListener<Boolean> listener) {
        isauth(new ResultListener<Boolean>() {
            @Override
            public void onText(String s) {
                listener.onText(s);
            }

            @Override
            public void onValue(Boolean aBoolean) {
                // The caller gets the result first. Only then, for false, is the entry dialog
                // opened; errors are passed through and open nothing.
                listener.onValue(aBoolean);
                if (!aBoolean)
                    if (mActivity instanceof FragmentActivity)
                        WeiXinAuthDialogFragment.show((FragmentActivity) mActivity);
            }

            @Override
            public void onFailure(String s) {
                listener.onFailure(s);
            }
        });
    }
}
