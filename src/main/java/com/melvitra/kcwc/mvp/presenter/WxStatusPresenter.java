/*
 * Queries the payment status of an order through WxStatusService and reports success or failure to
 * the attached WxStatusView. attachView sets the service and must come first.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.model.WxStatusService;
import com.melvitra.kcwc.mvp.view.WxStatusView;

/**
 * Whether the WeChat payment of an exhibition-application order went through
 * (car/consumersale/getOrderStatus).
 */
public class WxStatusPresenter extends ReplyPresenter<WxStatusView> {
    private WxStatusService mService;

    @Override
    public void attachView(WxStatusView view) {
        super.attachView(view);
        mService = ServiceFactory.getWxStatusService();
    }

    public void getWxStatus(String token, String orderId) {
        send(mService.getWxStatus(token, orderId), new Reply<ResponseMessage<String>>() {
            @Override
            public void onData(ResponseMessage<String> response) {
                // Only status code 0 counts as success, and its data string goes to
                // wxStatusSuccess; any other code hands the status message to wxStatusFail.
                if (response.statusCode == 0) {
                    mView.wxStatusSuccess(response.data);
                } else {
                    mView.wxStatusFail(response.statusMessage);
                }
            }
        });
    }
}
