/*
 * Submits a request to create a red-packet cash entry from an option map and reports the outcome
 * to a RedpackCashView. attachView fetches the RedpacketService and stores the view, and
 * createRedpackCash needs both. The call runs through HttpClientUtil.subscribeWithAction: the
 * Consumer turns the loading indicator on, and onComplete or onError turn it off.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.RedpackCashView;
import com.melvitra.kcwc.util.HttpClientUtil;
import com.melvitra.kcwc.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

public class RedpackCashPresenter extends WrapPresenter<RedpackCashView> {

    private RedpacketService mService;
    private RedpackCashView  mView;

    @Override
    public void attachView(RedpackCashView view) {
        mService = ServiceFactory.getRedpacketService();
        mView = view;
    }


    public void createRedpackCash(Map<String, String> option) {
        // Uses a raw ResponseMessage because only statusCode and statusMessage are read; the
        // response data is ignored.
        HttpClientUtil.subscribeWithAction(mService.creaetRedpackCash(option), new Observer<ResponseMessage>() {


            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            public void onError(Throwable e) {
                // Network or parse errors only clear the indicator and show no toast.
                mView.setLoadingIndicator(false);
            }

            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            public void onNext(ResponseMessage responseMessage) {
                // Status 0 calls showCreateSucees with no payload. Any other code is shown as a
                // toast of statusMessage through the view's context.
                if (responseMessage.statusCode == 0){
                    mView.showCreateSucees();
                }else {
                    ToastUtil.showToast(mView.getContext(),responseMessage.statusMessage);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }
}
