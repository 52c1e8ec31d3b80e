/*
 * Requests a page of coupon records and shows them in a RecordCouponView. attachView sets the view
 * and the BusinessRecordDetailService, both of which getCoupon needs. The call goes through
 * HttpClientUtil.subscribeWithAction: the Consumer shows the loading indicator, and onComplete or
 * onError hide it. On success the view receives the list and the header data.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BusinessRecordDetailService;
import com.melvitra.kcwc.mvp.model.RecordCouponModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RecordCouponView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RecordCouponPresenter extends WrapPresenter<RecordCouponView> {

    RecordCouponView mView;
    BusinessRecordDetailService mService;

    @Override
    public void attachView(RecordCouponView view) {
        this.mView = view;
        this.mService = ServiceFactory.getBusinessRecordDetailService();
    }


    /**
     * mileage, page, count, style and order go to the service's getCoupon exactly as given.
     */
    public void getCoupon(String mileage, int page, int count, int style, int order) {
        HttpClientUtil.subscribeWithAction(mService.getCoupon(mileage,page,count,style,order), new Observer<ResponseMessage<RecordCouponModel>>() {
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onError(Throwable e) {
                // A failed request only hides the indicator and shows the user no message.
                mView.setLoadingIndicator(false);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            public void onNext(ResponseMessage<RecordCouponModel> stringResponseMessage) {
                // Status 0 calls showCoupon with data.list and then showCouponHead with
                // data.userItem. Other codes toast statusMessage through mView.getContext().
                if (stringResponseMessage.statusCode == 0){
                    mView.showCoupon(stringResponseMessage.data.list);
                    mView.showCouponHead(stringResponseMessage.data.userItem);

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
