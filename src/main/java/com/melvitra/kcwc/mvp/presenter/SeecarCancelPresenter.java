/*
 * Fetches the details of one order by orderId and id from the MotoBuyService and hands them to a
 * SeecarCancelView through showCarInfo. attachView must run first, because it sets the view and
 * the service. The action given to HttpClientUtil switches the loading indicator on, and the
 * Observer switches it off on completion or on error.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.MotoBuyService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.SeecarCancelModel;
import com.melvitra.kcwc.mvp.view.SeecarCancelView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;

/**看车取消订单
 */

public class SeecarCancelPresenter extends WrapPresenter<SeecarCancelView> {

    private SeecarCancelView mView;
    private MotoBuyService seecarService;
    @Override
    public void attachView(SeecarCancelView view) {

        this.mView =view;
        seecarService = ServiceFactory.getMotoBuyService();
    }
    /**
     * Both arguments are passed unchanged to getCaroderInfo. Each call starts a new request and
     * registers a new Disposable.
     */
    public void getCarOrderInfo(String orderId,int id){
        HttpClientUtil.subscribeWithAction(seecarService.getCaroderInfo(orderId, id),
                new Observer<ResponseMessage<SeecarCancelModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onNext(ResponseMessage<SeecarCancelModel> responseMessage) {
                        // Only status code 0 produces output. Any other code is dropped without a
                        // message, so the view sees nothing except the indicator being cleared in
                        // onComplete.
                        if (responseMessage.statusCode == 0) {
                            mView.showCarInfo(responseMessage.getData());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only clears the indicator, and no error text reaches
                        // the view.
                        mView.setLoadingIndicator(false);
                    }

                    @Override
                    public void onComplete() {
                        mView.setLoadingIndicator(false);
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        mView.setLoadingIndicator(true);
                    }
                });
    }
}
