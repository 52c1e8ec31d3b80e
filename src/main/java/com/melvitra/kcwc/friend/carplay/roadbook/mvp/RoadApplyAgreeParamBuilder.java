/*
 * Sends a check decision on an application. The caller sets id, status and a refusal reason
 * through chained setters, then calls postApplycheck, which posts the inherited buildParamsMap()
 * result and reports back through a ResultListener. The token is read from the user store once, in
 * the constructor.
 */
package com.melvitra.kcwc.friend.carplay.roadbook.mvp;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RoadApplyAgreeParamBuilder extends BaseModel {

    private String token;

    private String id;

    private String status;

    private String refuse_reason;
    public RoadApplyAgreeParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    public RoadApplyAgreeParamBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public RoadApplyAgreeParamBuilder setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public RoadApplyAgreeParamBuilder setRefuse_reason(String refuse_reason) {
        this.refuse_reason = refuse_reason;
        return this;
    }

    /**
     * The map is built when this method runs, so the setters must be called first. A statusCode of
     * 0 passes getData() to onValue, and any other code sends statusMessage to onText; a transport
     * error sends the exception message to onText.
     */
    public void postApplycheck(final ResultListener listener) {
        Observable<ResponseMessage<Object>> observable = ServiceFactory.getApiService().postApplycheck(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registers the disposable in the inherited mSubscriptions, so the request is
                // tracked with the model's other subscriptions.
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                handleResult(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());

            }

            @Override
            public void onComplete() {

            }


            public void handleResult(ResponseMessage<Object> value) {
                if (value.statusCode == 0) {
                    listener.onValue(value.getData());
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }
}
