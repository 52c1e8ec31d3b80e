/*
 * Sends one request that switches the red-packet flag of a good, then tells the view which good
 * succeeded. attachView stores the view and fetches the RedpacketService. setRedpackOn then
 * subscribes through HttpClientUtil and registers the Disposable with addSubscription; detachView
 * calls unDispose on the same presenter.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.RedpacketService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.ActionOnRedpackView;
import com.melvitra.kcwc.util.HttpClientUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ActionOnRedpackPresenter extends WrapPresenter<ActionOnRedpackView> {
    private ActionOnRedpackView mView;
    private RedpacketService mService;

    @Override
    public void attachView(ActionOnRedpackView view) {
        mView = view;
        mService = ServiceFactory.getRedpacketService();
    }

    public void setRedpackOn(String token, int good_id, int is_redpack) {
        HttpClientUtil.subscribeWithAction(mService.setRedpackOn(token, good_id, is_redpack), new Observer<ResponseMessage<Object>>() {
            @Override
            public void onComplete() {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                addSubscription(d);
            }

            @Override
            public void onError(Throwable e) {
                mView.setLoadingIndicator(false);
            }

            @Override
            public void onNext(ResponseMessage<Object> objectResponseMessage) {
                if (objectResponseMessage.statusCode == 0) {
                    // good_id comes from the method's own argument, not from the reply, whose
                    // Object payload is not read here. A non-zero statusCode produces no view
                    // callback at all.
                    mView.showSetRepackSuccess(good_id);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                mView.setLoadingIndicator(true);
            }
        });
    }

    @Override
    public void detachView() {
        unDispose();
    }
}
