/*
 * Fetches the free-ticket list for the current user and reports it to a ResultListener.
 * getfreeTicketList sends a request carrying the status and token fields. It subscribes an
 * Observer whose disposable is registered with the model, and it routes each response through
 * BaseModel.checkState. Success goes to onValue; a failed state or a network error goes to onText.
 */
package com.melvitra.kcwc.ticket.freeticket;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.FreeTicketListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FTModel extends BaseModel {
    /**
     * This status filter is sent with the request, and callers may change it before calling
     * getfreeTicketList.
     */
    public String status = "0";
    /**
     * Field initializers run after the BaseModel constructor, so the token is read once per
     * instance from whatever mActivity that constructor set.
     */
    public String token = UserUtil.getToken(mActivity);

    public FTModel(Fragment fragment) {
        super(fragment);
    }

    public void getfreeTicketList(ResultListener<FreeTicketListModel> listener) {
        Observer observer = new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onNext(Object o) {
                ResponseMessage<FreeTicketListModel> responseMessage = (ResponseMessage<FreeTicketListModel>) o;
                handleResponse(responseMessage);
            }

            @Override
            public void onError(Throwable th) {
                // A network failure reports a fixed message through onText. This model never calls
                // onFailure.
                listener.onText("网络异常，稍候再试！");
            }

            public void handleResponse(ResponseMessage<FreeTicketListModel> message) {
                BaseModel.checkState(message, new BaseModel.CheckStateCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        FreeTicketListModel result = (FreeTicketListModel) o;
                        handleModel(result);
                    }

                    public void handleModel(FreeTicketListModel result) {
                        listener.onValue(result);
                    }

                    @Override
                    public void onError(String error) {
                        listener.onText(error);
                    }
                });
            }

            @Override
            public void onComplete() {

            }
        };

        HttpClientUtil.subscribe(ServiceFactory.getTicketService().freeTicketList("", "", status, token), observer);

    }
}
