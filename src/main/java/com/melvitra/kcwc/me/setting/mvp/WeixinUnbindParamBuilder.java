/*
 * Sends the request that removes the binding identified by auth_id for the current user. The
 * caller sets auth_id, whose setter returns void and so cannot be chained, then calls
 * postWexinauthUnbind. The token comes from UserUtil when the builder is made, and the request
 * body comes from the inherited buildParamsMap(). The server's statusCode decides between onValue
 * with null and onText with the status message.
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

public class WeixinUnbindParamBuilder extends BaseModel {



    private String auth_id;
    private String token;


    public WeixinUnbindParamBuilder(Activity activity) {
        super(activity);
        this.token = UserUtil.getToken(activity);

    }
    public void setAuth_id(String auth_id) {
        this.auth_id = auth_id;
    }

    public void postWexinauthUnbind(ResultListener listener) {
        HttpClientUtil
                .subscribe(ServiceFactory.getApiService().postWexinauthUnbind(buildParamsMap()),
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
                                // Transport errors are reported through onText as well, with a
                                // message that may be null.
                                listener.onText(e.getMessage());
                            }

                            // Takes the raw ResponseMessage, so only statusCode and statusMessage
                            // are read; success passes null to onValue, so listeners get no data
                            // back.
                            public void handleResponse(ResponseMessage responseMessage) {
                                if (responseMessage.statusCode == 0) {
                                    listener.onValue(null);

                                } else {
                                    listener.onText(responseMessage.statusMessage);
                                }
                            }
                        });
    }

}
