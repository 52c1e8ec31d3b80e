/*
 * Fetches a WeChat OAuth access token. wxAccessToken builds query parameters with buildParamsMap
 * and sends them through the Retrofit interface WxAccessTokenApi. It reports the parsed
 * WXAuthModel, or the error message, to a ResultListener. Each subscription is added to
 * mSubscriptions, which comes from BaseModel.
 */
package com.melvitra.kcwc.wxapi;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.WXAuthModel;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class Model extends BaseModel {

    public String appid = "YOUR_WECHAT_APP_ID";       //微信端appid

    public String secret = "YOUR_WECHAT_APP_SECRET"; //微信端appSecret

    /**
     * Public and unset here, so it stays null until a caller assigns it.
     */
    public String code;         //微信授权code

    public String grant_type = "authorization_code";     //获取第一步的code后，请求以下链接获取access_token

    public Model(Activity context) {
        super(context);
    }


    public void wxAccessToken(final ResultListener<WXAuthModel> listener)
    {

        HashMap<String, String> params = buildParamsMap();
        Observable<WXAuthModel> observable=HttpClientUtil.ServiceFactory2.create(WxAccessTokenApi.class).requestAccessToken(params);

        HttpClientUtil.subscribe(observable, new Observer<WXAuthModel>() {
            @Override
            public void onNext(WXAuthModel d) {
                // Every emitted model goes to onValue, and onComplete adds nothing.
                listener.onValue(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Keeping the Disposable in the inherited mSubscriptions lets BaseModel's owner
                // cancel the request.
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                // Failures reach the listener through onText with the throwable's message, which
                // can be null.
                listener.onText(throwable.getMessage());
            }
        });

    }


    public static interface WxAccessTokenApi
    {
        @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
        Observable<WXAuthModel> requestAccessToken(@QueryMap HashMap<String, String> params);

    }
}
