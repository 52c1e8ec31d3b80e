/*
 * Loads red-packet tickets for selection and shows only those whose ticketInfo.status is 1 in a
 * RedTicketSelectView. attachView sets the view and the RedpacketService.
 * getRedpackSelectTicketList then subscribes with HttpClientUtil.subscribe, so no loading
 * indicator is involved. The filtering happens on the client, after the full list arrives.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedTicketModel;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedTicketSelectView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RedTicketSelectPresenter extends WrapPresenter<RedTicketSelectView> {

    /**
     * Both fields are public and assigned only in attachView, so they stay null until it runs.
     */
    public RedTicketSelectView mView;
    public RedpacketService mService;

    @Override
    public void attachView(RedTicketSelectView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }


    public void getRedpackSelectTicketList(String mileage, int smoked) {
        HttpClientUtil.subscribe(mService.getRedpackSelectTicketList(mileage,smoked), new Observer<ResponseMessage<RedTicketModel>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            // Errors and completion are both ignored, so on failure the view gets no call at all.
            public void onError(Throwable e) {

            }

            public void onComplete() {

            }

            public void onNext(ResponseMessage<RedTicketModel> stringResponseMessage) {
                // A non-zero status shows nothing, and the list is left as it was.
                if (stringResponseMessage.statusCode == 0){
                    ArrayList<RedTicketModel.RedTicketModelItem> list = new ArrayList<RedTicketModel.RedTicketModelItem>();
                    for (RedTicketModel.RedTicketModelItem item :
                            stringResponseMessage.getData().list) {
                        // Keeps only items whose ticketInfo.status equals 1. For example, statuses
                        // [1, 0, 1] give a two-item list. If nothing matches, showTickeList still
                        // gets called, with an empty list.
                        if (item.ticketInfo.status == 1) {
                            list.add(item);
                        }
                    }
                    mView.showTickeList(list);
                }
            }
        });
    }

}
