/*
 * Sends the two order requests behind the detail screen, fetching an order and cancelling it,
 * through SubscribeApi and HttpClientUtil, and reports each outcome to a ResultListener. Both
 * requests take their parameters from buildParamsMap. Both add their Disposable to mSubscriptions,
 * which comes from the base class. The fragment sets order_id right after constructing the model
 * and before it makes either call.
 */
package com.melvitra.kcwc.cardiscovery.subscribe.orderdetails;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.cardiscovery.subscribe.SubscribeApi;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class Model extends BaseModel {
    public String order_id;
    public String token = UserUtil.getToken(mActivity);

    public Model(Activity activity) {
        super(activity);
    }


    /**
     * Routes the reply by status. statusCode 0 passes data to onValue, and any other code passes
     * statusMessage to onText. A transport error passes the exception message to onText, so this
     * request never calls onFailure.
     */
    public void getorderdetail(final ResultListener<OrderDetails> listener) {
        HttpClientUtil.subscribe(SubscribeApi.getInstance().getOrderDetail(buildParamsMap()), new Observer<ResponseMessage<OrderDetails>>() {
            @Override
            public void onNext(ResponseMessage<OrderDetails> value) {
                handleResponse(value);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // getMessage can return null, so the listener may receive null text.
                listener.onText(e.getMessage());
            }

            public void handleResponse(ResponseMessage<OrderDetails> baseBean) {
                if (baseBean.statusCode == 0) {
                    listener.onValue(baseBean.data);
                } else {
                    listener.onText(baseBean.statusMessage);
                }

            }
        });
    }


    /**
     * Uses the same routing as getorderdetail, except that the reply's data reaches onValue
     * untyped, as an Object.
     */
    public void cancelorder(final ResultListener<Object> listener) {

        HttpClientUtil.subscribe(SubscribeApi.getInstance().cancelOrder(buildParamsMap()), new Observer<ResponseMessage<Object>>() {

            @Override
            public void onSubscribe(Disposable d) {
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> value) {
                handleResponse(value);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.onText(e.getMessage());
            }

            @Override
            public void onComplete() {

            }

            public void handleResponse(ResponseMessage<Object> baseBean) {
                if (baseBean.statusCode == 0) {
                    listener.onValue(baseBean.data);
                } else {
                    listener.onText(baseBean.statusMessage);
                }

            }
        });
    }
}
