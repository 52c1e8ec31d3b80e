/*
 * Requests a page of ticket records and shows them in a RecordTicketView. attachView must set the
 * view and the BusinessRecordDetailService before getTicket is called. The request runs through
 * HttpClientUtil.subscribeWithAction, where the Consumer shows the loading indicator and
 * onComplete or onError hide it. A successful answer fills both the ticket list and its header.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BusinessRecordDetailService;
import com.melvitra.kcwc.mvp.model.RecordTicketModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RecordTicketView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecordTicketPresenter extends WrapPresenter<RecordTicketView> {

    RecordTicketView mView;
    BusinessRecordDetailService mService;

    @Override
    public void attachView(RecordTicketView view) {
        this.mView = view;
        this.mService = ServiceFactory.getBusinessRecordDetailService();
    }


    /**
     * Forwards mileage, page, count, style and order unchanged, in order, to the service's
     * getTicket.
     */
    public void getTicket(String mileage, int page, int count, int style, int order) {
        HttpClientUtil.subscribeWithAction(mService.getTicket(mileage,page,count,style,order), new Observer<ResponseMessage<RecordTicketModel>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onError(Throwable e) {
                // Stream errors clear the indicator without any toast or view callback.
                mView.setLoadingIndicator(false);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            public void onNext(ResponseMessage<RecordTicketModel> stringResponseMessage) {
                // Status 0 passes data.list to showTicket and data.userItem to showTicketHead. Any
                // other code toasts statusMessage using the view's context.
                if (stringResponseMessage.statusCode == 0){
                    mView.showTicket(stringResponseMessage.data.list);
                    mView.showTicketHead(stringResponseMessage.data.userItem);

                }else {
                    ToastUtil.showToast(mView.getContext(),stringResponseMessage.statusMessage);
                }
            }
        },new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
