/*
 * Fetches the certificate applicant list for one event from the ticket service and reports it
 * through a ResultListener. A response that passes checkState goes to onValue. A failed state
 * check or a transport error goes to onText, and onFailure is never called from here. The
 * request's Disposable is handed to addSubscription.
 */
package com.melvitra.kcwc.certificate.checkin;

import android.app.Activity;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApplyTicketModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CIModel extends BaseModel {

    String event_id;
    /**
     * Field initializers run after the BaseModel constructor returns, so mActivity has been
     * assigned by the time this is read.
     */
    String token = UserUtil.getToken(mActivity);

    public CIModel(Activity activity) {
        super(activity);
    }

    public void getApplyList(String event_id, final ResultListener<ApplyTicketModel> listener) {

        // The event id is stored in the field before buildParamsMap is called for the request.
        this.event_id = event_id;

        HttpClientUtil.subscribe(ServiceFactory.getTicketService().getCertApplyList(buildParamsMap()), new Observer<ResponseMessage<ApplyTicketModel>>() {
            @Override
            public void onNext(ResponseMessage<ApplyTicketModel> modelResponseMessage) {
                handleResponse(modelResponseMessage);
            }

            void handleResponse(ResponseMessage<ApplyTicketModel> modelResponseMessage) {
                // checkState decides from the response whether to call onSuccess with the payload
                // or onError with a message.
                checkState(modelResponseMessage, new CheckStateCallback<ApplyTicketModel>() {
                    @Override
                    public void onSuccess(ApplyTicketModel data) {
                        handleModel(data);
                    }

                    void handleModel(ApplyTicketModel data) {
                        listener.onValue(data);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onText(message);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Network or parsing failures reach the listener the same way as server errors: as
                // text through onText.
                listener.onText(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
