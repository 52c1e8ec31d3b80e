/*
 * Sends the request that binds an openid and access token to the current user. Callers chain
 * setopenid and setAccess_token, then call postWexinauthBind. The body comes from the inherited
 * buildParamsMap(), with cid fixed at "4" and the user token read from UserUtil when the builder
 * is made. Success and failure are both reported through a ResultListener.
 */
package com.melvitra.kcwc.me.setting.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WeixinbindParamBuilder extends BaseModel {


    private String openid;

    /**
     * Fixed at "4" with no setter, the same value that WeixinauthListParamBuilder uses.
     */
    private String cid = "4";

    /**
     * Set by the caller through setAccess_token, separate from token, which is the app user token
     * read from UserUtil.
     */
    private String access_token;

    private String token;

    public WeixinbindParamBuilder setopenid(String openid) {
        this.openid = openid;
        return this;
    }

    public WeixinbindParamBuilder setAccess_token(String access_token) {
        this.access_token = access_token;
        return this;
    }


    public WeixinbindParamBuilder(Activity activity) {
        super(activity);
        this.token = UserUtil.getToken(activity);
    }


    public void postWexinauthBind(ResultListener listener) {
        HttpClientUtil
                .subscribe(ServiceFactory.getApiService().postWexinauthBind(buildParamsMap()),
                        new Observer<ResponseMessage<String>>() {
                            @Override public void onNext(ResponseMessage<String> stringResponseMessage) {
                                this.handleResponse(stringResponseMessage);
                            }

                            @Override public void onComplete() {
                            }

                            @Override public void onSubscribe(Disposable d) {
                                // Registers the subscription in the inherited mSubscriptions
                                // collection.
                                mSubscriptions.add(d);
                            }

                            @Override public void onError(Throwable e) {
                                // Transport errors go to onText, and their message may be null.
                                listener.onText(e.getMessage());
                            }

                            public void handleResponse(ResponseMessage<String> responseMessage) {
                                // Success carries no data, so onValue always gets null here; other
                                // codes pass statusMessage to onText.
                                if (responseMessage.statusCode == 0) {
                                    listener.onValue(null);

                                } else {
                                    listener.onText(responseMessage.statusMessage);
                                }
                            }
                        });
    }







}
