/*
 * Fetches lottery coupon data for a LotteryCouponView through two request methods that differ only
 * in the ApiService call they subscribe to: getLotteryCouponNew or couponlists. Both feed the same
 * Observer logic, so the view cannot tell which request produced a result. attachView must run
 * first, because it stores the view and obtains the ApiService that both methods dereference. Each
 * request registers its Disposable with the base presenter. The loading indicator goes on at
 * subscription and off when the stream completes or fails.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.LotteryCouponModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.LotteryCouponView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LotteryCouponPresenter extends WrapPresenter<LotteryCouponView> {
    ApiService mService;
    LotteryCouponView mView;

    @Override
    public void attachView(LotteryCouponView lotteryCouponView) {
        super.attachView(lotteryCouponView);
        mView = lotteryCouponView;
        // The service is taken from ServiceFactory on every attach rather than at construction, so
        // a presenter used before attachView has a null service.
        mService = ServiceFactory.getApiService();
    }

    public void getLotteryCoupon(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.getLotteryCouponNew(params), new Observer<ResponseMessage<LotteryCouponModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryCouponModel> lotteryCouponModelResponseMessage) {
                // A statusCode of 0 hands data to getLotteryCoupon, and any other code passes
                // statusMessage to getLotteryCouponFail. On both branches the indicator is still
                // cleared afterwards by onComplete.
                if (lotteryCouponModelResponseMessage.statusCode == 0) {
                    mView.getLotteryCoupon(lotteryCouponModelResponseMessage.data);
                } else {
                    mView.getLotteryCouponFail(lotteryCouponModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Under the Observer contract, either onError or onComplete ends the stream, so
                // the indicator is cleared on both paths.
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }

    /**
     * Same handling as getLotteryCoupon, including the view callbacks, but the data comes from
     * couponlists.
     */
    public void getSetLotteryCoupon(Map<String, String> params) {
        HttpClientUtil.subscribe(mService.couponlists(params), new Observer<ResponseMessage<LotteryCouponModel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
                mView.setLoadingIndicator(true);
            }

            @Override
            public void onNext(ResponseMessage<LotteryCouponModel> lotteryCouponModelResponseMessage) {
                if (lotteryCouponModelResponseMessage.statusCode == 0) {
                    mView.getLotteryCoupon(lotteryCouponModelResponseMessage.data);
                } else {
                    mView.getLotteryCouponFail(lotteryCouponModelResponseMessage.statusMessage);
                }
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
                mView.showLoadingTasksError();
            }

            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }
        });
    }
}
