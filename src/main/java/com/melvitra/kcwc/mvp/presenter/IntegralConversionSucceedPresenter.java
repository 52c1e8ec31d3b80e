/*
 * Sends the caller's address params and passes the whole reply to the view without checks.
 * attachView must run first to set the service.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.IntegralService;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.IntegralConversionSucceedView;

import java.util.Map;

/**
 * Changes the delivery address of a points (integral) exchange; the view gets the whole reply.
 */
public class IntegralConversionSucceedPresenter extends ReplyPresenter<IntegralConversionSucceedView> {
    private IntegralService mService;

    @Override
    public void attachView(IntegralConversionSucceedView view) {
        super.attachView(view);
        mService = ServiceFactory.getIntegralService();
    }

    public void getEditAddress(Map<String, String> params) {
        send(mService.editAddress(params), new Reply<ResponseMessage<Object>>() {
            @Override
            public void onData(ResponseMessage<Object> response) {
                // Failed replies reach showData too, so the view must read the status code itself.
                mView.showData(response);
            }
        });
    }
}
