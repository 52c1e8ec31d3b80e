/*
 * Requests a new punch confirmation number for the current user. The token and user id are read
 * once at construction, and the setters store the node, org, amount and confirmation id.
 * bookPunchCost sends the map from the inherited buildParamsMap to bookPunchConfirm. A status of 0
 * passes the response data to onValue, while any other status or a network error goes to onText.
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

public class PunchCostParamBuilder extends BaseModel {
    private String token, user_id;
    private String node_id, org_id, amount, confirm_id;

    /**
     * Only this setter returns the builder, so a chain of calls ends after it.
     */
    public PunchCostParamBuilder setNode_id(String node_id) {
        this.node_id = node_id;
        return this;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setConfirmId(String confirmId) {
        confirm_id = confirmId;
    }

    /**
     * The token and user id are captured here, so this instance does not see a later login change.
     */
    public PunchCostParamBuilder(Activity activity) {
        super(activity);
        token = UserUtil.getToken(activity);
        user_id = UserUtil.getUserIdString(activity);
    }


    public void bookPunchCost(final ResultListener listener) {
        Observable<ResponseMessage<Object>> observable =
                ServiceFactory.getApiService()
                        .bookPunchConfirm(buildParamsMap());
        HttpClientUtil.subscribe(observable, new Observer<ResponseMessage<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept in the inherited subscription container alongside the model's other
                // requests.
                mSubscriptions.add(d);
            }

            @Override
            public void onNext(ResponseMessage<Object> message) {
                handleResult(message);
            }

            @Override
            public void onError(Throwable e) {
                // e.getMessage() may be null, and it is passed on unchanged.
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
