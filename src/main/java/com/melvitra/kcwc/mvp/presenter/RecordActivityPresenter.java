/*
 * Requests a page of activity records and feeds them to a RecordActivityView. attachView must run
 * first to set the view and the BusinessRecordDetailService. getActivity goes through
 * HttpClientUtil.subscribeWithAction, whose Consumer turns the loading indicator on; onComplete or
 * onError turn it off. A successful response fills both the list and its header.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BusinessRecordDetailService;
import com.melvitra.kcwc.mvp.model.RecordActivityModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RecordActivityView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecordActivityPresenter extends WrapPresenter<RecordActivityView> {

    RecordActivityView mView;
    BusinessRecordDetailService mService;

    @Override
    public void attachView(RecordActivityView view) {
        this.mView = view;
        this.mService = ServiceFactory.getBusinessRecordDetailService();
    }


    /**
     * All five arguments are forwarded unchanged and in the same order to the service's
     * getActivity.
     */
    public void getActivity(String mileage, int page, int count, int style, int order) {
        HttpClientUtil.subscribeWithAction(mService.getActivity(mileage,page,count,style,order), new Observer<ResponseMessage<RecordActivityModel>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onError(Throwable e) {
                // Errors only clear the indicator; unlike a non-zero status, they show no toast.
                mView.setLoadingIndicator(false);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            public void onNext(ResponseMessage<RecordActivityModel> stringResponseMessage) {
                // Status 0 fills the list from data.list and the header from data.userItem. Any
                // other code shows statusMessage as a toast, using the view's context.
                if (stringResponseMessage.statusCode == 0){
                    mView.showActivity(stringResponseMessage.data.list);
                    mView.showActivityHead(stringResponseMessage.data.userItem);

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
