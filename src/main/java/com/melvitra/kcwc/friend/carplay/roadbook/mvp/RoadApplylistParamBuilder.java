/*
 * Loads the applications for one road book. After setBook_id, getRoadApplyList sends the inherited
 * buildParamsMap() result and hands the listener a RoadApplyBean holding the book and its
 * applications, or an error text. The token is read once, in the constructor.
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

public class RoadApplylistParamBuilder extends BaseModel {

    private String token;

    private String book_id;

    public RoadApplylistParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * The request map is built at this call, so set the book id beforehand; each call opens a new
     * subscription, which onSubscribe adds to mSubscriptions.
     */
    public void getRoadApplyList(final ResultListener<RoadApplyBean> listener) {
        Observable<ResponseMessage<RoadApplyBean>> observable = ServiceFactory.getApiService().getRoadBookApplylist(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<RoadApplyBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<RoadApplyBean> value) {
                handleResult(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }


            // A statusCode of 0 means success and delivers the data; otherwise the server's
            // statusMessage goes to onText, as does the message of a thrown error.
            public void handleResult(ResponseMessage<RoadApplyBean> value) {
                if (value.statusCode == 0) {
                    listener.onValue(value.getData());
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }
}
