/*
 * Fetches the promise data for a road book. setBook_id stores the book id, and getRoadPromise
 * sends the inherited buildParamsMap() result and reports a PromiseBean or an error text through
 * the listener. The fields have package access, so classes in this package can also set them
 * directly.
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

public class RoadPromiseParamBuilder extends BaseModel {

    String token;
    String book_id;

    public RoadPromiseParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    /**
     * Set the book id before this call, since the map is built when it runs; onComplete does
     * nothing, so the listener hears only through onValue or onText.
     */
    public void getRoadPromise(final ResultListener<PromiseBean> listener) {
        Observable<ResponseMessage<PromiseBean>> observable = ServiceFactory.getApiService().getRoadBookPromise(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<PromiseBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mSubscriptions.add(disposable);
            }

            @Override
            public void onNext(ResponseMessage<PromiseBean> value) {
                handleResult(value);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }


            // Status code 0 is success; any non-zero code forwards the server's statusMessage
            // instead of the data.
            public void handleResult(ResponseMessage<PromiseBean> value) {
                if (value.statusCode == 0) {
                    listener.onValue(value.getData());
                } else {
                    listener.onText(value.statusMessage);
                }
            }
        });
    }
}
