/*
 * Sends the verification-code check request and turns the server reply into ResultListener calls.
 * The caller sets tel, code and code type through chainable setters, then calls postCheckCode. The
 * request body is whatever the inherited buildParamsMap() returns, so the setters must run before
 * the post if their values are to be sent. The user token is read once at construction, and
 * change_status starts at "0" with no setter.
 */
package com.melvitra.kcwc.me.setting.mvp;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CheckcodeParamBuilder extends BaseModel {

    private String tel;

    private String code;

    private String code_type;

    private String change_status = "0";

    /**
     * 用户token
     */
    private String token;

    public CheckcodeParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    /**
     * The fragment must already be attached, because getActivity() returns null otherwise.
     */
    public CheckcodeParamBuilder(Fragment fragment) {
        super(fragment);
        token = UserUtil.getToken(fragment.getActivity());
    }

    public CheckcodeParamBuilder setTel(String tel) {
        this.tel = tel;
        return this;
    }

    public CheckcodeParamBuilder setCode(String code) {
        this.code = code;
        return this;
    }

    public CheckcodeParamBuilder setCode_type(String code_type) {
        this.code_type = code_type;
        return this;
    }


    /**
     * Each call starts a new request, and the builder keeps its field values, so a later call
     * reuses them unless they are changed.
     */
    public void postCheckCode(ResultListener listener) {
        HttpClientUtil
                .subscribe(ServiceFactory.getApiService().postCheckCode(buildParamsMap()),
                        new Observer<ResponseMessage<String>>() {
                            @Override
                            public void onNext(ResponseMessage<String> stringResponseMessage) {
                                this.handleResponse(stringResponseMessage);
                            }

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // Registers the subscription in the inherited mSubscriptions
                                // collection.
                                mSubscriptions.add(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Transport and parsing errors go to onText rather than onFailure,
                                // carrying e.getMessage(), which can be null.
                                listener.onText(e.getMessage());
                            }

                            public void handleResponse(
                                    ResponseMessage<String> responseMessage) {
                                // statusCode 0 counts as success and gives onValue an empty
                                // string; any other code passes statusMessage to onText.
                                if (responseMessage.statusCode == 0) {
                                    listener.onValue("");
                                } else {
                                    listener.onText(responseMessage.statusMessage);
                                }
                            }
                        });
    }
}
