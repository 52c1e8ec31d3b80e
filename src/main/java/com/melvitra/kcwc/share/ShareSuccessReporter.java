/*
 * Sends a share-success call for the signed-in user, with the token read from the application
 * context. Both the reply and any error are dropped.
 */
package com.melvitra.kcwc.share;

import com.melvitra.kcwc.app.KPlayCarApp;
import com.melvitra.kcwc.base.net.RxSchedulers;
import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.util.UserUtil;

import io.reactivex.functions.Consumer;

/**
 * Tells the backend (tongji/tongji/share) that the signed-in user shared something. Nothing is
 * sent without a login, and the reply is not shown.
 */
public class ShareSuccessReporter {

    public void reportShareSuccess() {
        // Without an application context or a login, the method returns before any request is
        // built.
        if (KPlayCarApp.getAppContext() == null || !UserUtil.isLogin(KPlayCarApp.getAppContext())) {
            return;
        }
        String token = UserUtil.getToken(KPlayCarApp.getAppContext());
        // Supplying an error consumer keeps a failed request from reaching RxJava's global error
        // handler; the reply itself is not used.
        ServiceFactory.getShareSuccessService().shareSuccess(token)
                .compose(RxSchedulers.<ResponseMessage<Object>>applySchedulers())
                .subscribe(new Consumer<ResponseMessage<Object>>() {
                    @Override
                    public void accept(ResponseMessage<Object> response) {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
