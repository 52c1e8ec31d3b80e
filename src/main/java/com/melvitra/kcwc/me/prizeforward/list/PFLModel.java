/*
 * Sends the prize-forward list request and the per-activity requests through PrizeForwardApi,
 * using the current user's token. The fragment sets page, pageSize and status, then calls
 * getAwardForwardList, which hands the observable to the base getData together with the success,
 * error, throwable, subscribe and complete callbacks. The delete, check and review requests all go
 * through dosome, which records each subscription and turns the response into a ResultListener
 * call.
 */
package com.melvitra.kcwc.me.prizeforward.list;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.common.SimpleCallback;
import com.melvitra.kcwc.common.SuccessCallback;
import com.melvitra.kcwc.me.prizeforward.PrizeForwardApi;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PFLModel extends BaseModel {

    /**
     * Read once when the model is built. Field initialisers run after super(fragment), so this
     * holds the token of that moment and is not re-read.
     */
    public String token = UserUtil.getToken(mActivity);
    /**
     * Written by PFfragment: status once in onViewCreated, pageSize as 10, and page before each
     * list request.
     */
    public int page;
    public int pageSize;
    public int status;

    public PFLModel(Fragment fragment) {
        super(fragment);
    }


    public void getAwardForwardList(final SuccessCallback<PFLlistBean> onSuccess, final SuccessCallback<String> onError,
                                    final SuccessCallback<Throwable> onThrowable, final SuccessCallback<Disposable> beforeRequest, final SimpleCallback onComplete) {
        Observable<ResponseMessage<PFLlistBean>> list = PrizeForwardApi.getInstance().getList(buildParamsMap());
        getData(list, onSuccess, onError, onThrowable, beforeRequest, onComplete, "网络错误，数据为空");
    }


    public void deleteActivity(String pfId, ResultListener<Object> listener) {
        Observable<ResponseMessage<Object>> observable = PrizeForwardApi.getInstance().delete(pfId, pfId, token);
        dosome(observable, listener);

    }

    public void requestCheckActivity(String pfId, ResultListener<Object> listener) {

        Observable<ResponseMessage<Object>> observable = PrizeForwardApi.getInstance().check(pfId, token);

        dosome(observable, listener);

    }

    public void reviewActivity(String pfId, ResultListener<Object> listener) {
        Observable<ResponseMessage<Object>> observable = PrizeForwardApi.getInstance().review(pfId, pfId, token);
        dosome(observable, listener);
    }

    /**
     * A statusCode of 0 delivers data to onValue. Any other code delivers statusMessage to onText,
     * and a transport error delivers the exception message to onText too, so callers see every
     * failure through onText.
     */
    private void dosome(Observable<ResponseMessage<Object>> observable, ResultListener<Object> listener) {
        HttpClientUtil.subscribe(observable, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the disposable in the base model's mSubscriptions collection.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(Object value) {
                handleResponse((ResponseMessage<Object>) value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<Object> upgrateResult) {
                if (upgrateResult.statusCode == 0) {
                    listener.onValue(upgrateResult.data);
                } else {
                    listener.onText(upgrateResult.statusMessage);
                }
            }
        });
    }
}
