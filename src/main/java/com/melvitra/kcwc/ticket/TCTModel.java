/*
 * Requests the description of a ticket for an event from the ticket service and reports the
 * outcome to a ResultListener. Each constructor reads the user token once, after the base model
 * has been set up. getTicketDescInfo stores the event id and type in fields, then builds the
 * request from buildParamsMap. The response is checked by BaseModel.checkState, which routes it to
 * onValue or onText on the callback.
 */
package com.melvitra.kcwc.ticket;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.TicketDescModel;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 探车票
 */

public class TCTModel extends BaseModel {

    /**
     * The event id and type hold the arguments of the most recent getTicketDescInfo call. Each
     * call overwrites them.
     */
    String event_id;
    String apply_type;
    String token;
    int type;

    public TCTModel(Fragment fragment) {
        super(fragment);
        init();
    }

    public TCTModel(Activity activity) {
        super(activity);
        init();
    }

    private void init() {
        // This runs only after super(...) returns, so it reads mActivity as the BaseModel
        // constructor left it.
        token = UserUtil.getToken(mActivity);
    }

    /**
     * The fields are assigned before buildParamsMap is called, so the map is built after the new
     * values are in place. On success the callback gets onValue with the model. On a failed state
     * or a transport error it gets onText with a message.
     */
    public void getTicketDescInfo(String event_id, int type, final ResultListener<TicketDescModel> callback) {
        this.event_id = event_id;
        this.type = type;

        HttpClientUtil
                .subscribe(
                        ServiceFactory.getTicketService().getTicketDescInfo(buildParamsMap()), new Observer<ResponseMessage<TicketDescModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base model's tracking through
                        // addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<TicketDescModel> responseMessage) {
                        handleResponse(responseMessage);
                    }


                    @Override
                    public void onError(Throwable e) {
                        // A transport error passes its raw message on, which can be null.
                        callback.onText(e.getMessage());
                    }

                    // Nothing happens on completion, because the result has already been delivered
                    // from onNext.
                    @Override
                    public void onComplete() {

                    }

                    public void handleResponse(ResponseMessage<TicketDescModel> response) {

                        BaseModel.checkState(response, new CheckStateCallback<TicketDescModel>() {
                            @Override
                            public void onSuccess(TicketDescModel data) {
                                handleModel(data);
                            }

                            public void handleModel(TicketDescModel model) {
                                callback.onValue(model);
                            }

                            @Override
                            public void onError(String message) {
                                callback.onText(message);
                            }
                        });

                    }

                });
    }
}
