/*
 * Asks whether an integral order was paid, using the caller's token, and gives the reply to the
 * view unchecked. attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.BaseArryBean;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.view.IntegraOrderPaysView;

/**
 * Whether a points (integral) order was paid; the view reads the reply's code.
 */
public class IntegralOrderPaysPresenter extends ReplyPresenter<IntegraOrderPaysView> {
    private IntegralService mService;

    @Override
    public void attachView(IntegraOrderPaysView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    public void getIsPayStatus(String token, String orderId) {
        send(mService.getIsPayStatus(token, orderId), new Reply<BaseArryBean>() {
            @Override
            public void onData(BaseArryBean data) {
                // Null or failed replies are passed on too, so the view has to handle both.
                mView.showIntegralOrderDetail(data);
            }
        });
    }
}
