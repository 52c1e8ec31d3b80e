/*
 * Fetches punch lottery details for the current user. The token is read and the action type fixed
 * at construction. punchLotteryDetail sends the inherited buildParamsMap to the punchLotteryDetail
 * endpoint through HttpClientUtil. On status 0 the untyped data goes to onValue; otherwise the
 * status message, or a network error's message, goes to onText.
 */
package com.melvitra.kcwc.punch.mvp;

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

public class PunchLotteryParamBuilder extends BaseModel {
    private String token, action_type;


    /**
     * action_type cannot be changed after construction, so a different action needs a new
     * instance.
     */
    public PunchLotteryParamBuilder(Activity activity, String action_type) {
        super(activity);
        token = UserUtil.getToken(activity);
        this.action_type = action_type;
    }

    public void punchLotteryDetail(ResultListener listener) {
        Observable<ResponseMessage<Object>> observable =
                ServiceFactory.getApiService()
                        .punchLotteryDetail(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited subscription container with the builder's other requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                handleResult(message);
            }

            @Override
            public void onError(Throwable e) {
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResult(ResponseMessage<Object> message) {
                if (message.statusCode == 0) {
                    listener.onValue(message.getData());
                } else {
                    listener.onText(message.statusMessage);
                }
            }
        });
    }

}
