/*
 * Network model for one prize-forward item. It holds the item id and a user token and issues the
 * detail, chart, hand-out and refund requests through PrizeForwardApi. The detail and chart calls
 * go through BaseModel.getData with five callbacks. The hand-out and refund calls share dosome,
 * which subscribes via HttpClientUtil, registers the subscription and reports either the payload
 * or a message to a ResultListener. id must be set before the detail or chart requests are made.
 */
package com.melvitra.kcwc.me.prizeforward.detail;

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

public class PFDModel extends BaseModel {
    public String id;
    /**
     * The field initializer reads the token once, after the BaseModel constructor has run. The
     * hand-out and refund calls instead read the token fresh on each call.
     */
    public String token = UserUtil.getToken(mActivity);

    public PFDModel(Fragment fragment) {
        super(fragment);
    }


    public void getAwardForwardDetail(SuccessCallback<DetailInfoBean> onSuccessCallback, SuccessCallback<String> onFailedCallback, SuccessCallback<Throwable> onFailureCallback, SuccessCallback<Disposable> onBeforeCallback, SimpleCallback onFinishedCallback) {

        getData(
                PrizeForwardApi.getService().getAwardForwardDetail(id, token),
                onSuccessCallback,
                onFailedCallback,
                onFailureCallback,
                onBeforeCallback,
                onFinishedCallback
        );
    }


    public void getAwardforwardingChartData(String startDate, String endDate, boolean showTranspond, SuccessCallback<ChartDataBean> onSuccessCallback, SuccessCallback<String> onFailedCallback, SuccessCallback<Throwable> onFailureCallback, SuccessCallback<Disposable> onBeforeCallback, SimpleCallback onFinishedCallback) {
        // The showTranspond flag is sent as "1" or "0".
        getData(
                PrizeForwardApi.getService().getAwardForwardingChartData(id, startDate, endDate, showTranspond ? "1" : "0", token),
                onSuccessCallback,
                onFailedCallback,
                onFailureCallback,
                onBeforeCallback,
                onFinishedCallback
        );
    }

    /**
     * 有奖转发-发放奖品
     */
    public void handOutAwardprizes(String enrollId, final ResultListener<Object> listener ) {
        dosome(  PrizeForwardApi.getService().handOutAwardPrizes( UserUtil.getToken(mActivity), enrollId),listener);
    }


    /**
     * 有奖转发-申请退款
     */
    public void applyforrefund(String awardId, final ResultListener<Object> listener ) {
        dosome(  PrizeForwardApi.getService().applyForRefund( UserUtil.getToken(mActivity), awardId),listener);
    }

    private void dosome(Observable<ResponseMessage<Object>> observable,final ResultListener<Object> listener){

        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Each request's disposable is added to the model's shared subscription set.
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Transport errors reach the listener as text, using the throwable's message,
                // which can be null.
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                handleResponse(value);
            }

            protected void handleResponse(ResponseMessage<Object> result) {
                // statusCode 0 counts as success and passes data to onValue. Any other code passes
                // statusMessage to onText.
                if (result.statusCode == 0) {
                    listener.onValue(result.data);
                } else {
                    listener.onText( result.statusMessage);
                }
            }
        });

    }

}
