/*
 * Fetches the current user's ticket list from the ticket service, filtered by status, and hands
 * the result or an error message to a ResultListener. The token is read once when the model is
 * built, while status is a public field that callers set before calling loadMyTickets. Each
 * subscription goes to addSubscription, and checkState decides whether a response counts as
 * success or as an error.
 */
package com.melvitra.kcwc.ticket.myticket;

import android.support.v4.app.Fragment;

import com.melvitra.kcwc.base.BaseModel;
import com.melvitra.kcwc.common.ResultListener;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MyTicketListModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class MyTicketModel extends BaseModel {

    /**
     * Status filter sent with the request; callers set it before loading.
     */
    public String status = "0";
    public String token;

    public MyTicketModel(Fragment fragment) {
        super(fragment);
        token = UserUtil.getToken(mActivity);
    }


    public void loadMyTickets(final ResultListener<MyTicketListModel> listener) {
        HttpClientUtil.subscribe(ServiceFactory.getTicketService()
                .myTicketList("", "", "", "", status, token), new Observer<ResponseMessage<MyTicketListModel>>() {

            @Override
            public void onNext(ResponseMessage<MyTicketListModel> responseMsg) {
                dispatchMessage(responseMsg);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                // Transport failures report a fixed message, while failed responses pass on the
                // message from checkState.
                listener.onFailure("网络异常，稍候再试！");
            }

            private void dispatchMessage(ResponseMessage<MyTicketListModel> responseMsg) {
                checkState(responseMsg, new CheckStateCallback<MyTicketListModel>() {

                    @Override
                    public void onSuccess(MyTicketListModel data) {
                        deliverModel(data);
                    }

                    private void deliverModel(MyTicketListModel model) {
                        listener.onValue(model);
                    }

                    @Override
                    public void onError(String message) {
                        listener.onFailure(message);
                    }
                });
            }
        });
    }
}
