/*
 * Fetches one application's detail. setId stores the application id, then getRoadApplyDetail sends
 * the inherited buildParamsMap() result and passes either the decoded ApplydetailBean or an error
 * text to the listener. The token comes from the user store once, at construction.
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

public class RoadApplyDetailParamBuilder extends BaseModel {

    private String id;
    private String token;

    public RoadApplyDetailParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    /**
     * Unlike the agree builder's setters this one is not chained; call it before
     * getRoadApplyDetail, because the parameter map is built when the request starts.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void getRoadApplyDetail(final ResultListener<ApplydetailBean> listener) {
        Observable<ResponseMessage<ApplydetailBean>> observable = ServiceFactory.getApiService().getRoadBookApplydetail(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<ApplydetailBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<ApplydetailBean> value) {
                handleResult(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }


            // Status 0 passes getData() to onValue, and any other code sends statusMessage to
            // onText; network errors reach onText with the exception's message instead.
            public void handleResult(ResponseMessage<ApplydetailBean> value) {
                if (value.statusCode == 0) {
                    listener.onValue(value.getData());
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }
}
