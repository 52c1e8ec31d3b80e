/*
 * Sends a write-off for a scanned coupon id with the user's token. The reply goes to
 * showScanSuccess with the result model, or to showScanFailed with the server's message.
 */
package com.melvitra.kcwc.mvp.presenter;

import com.melvitra.kcwc.mvp.ServiceFactory;
import com.melvitra.kcwc.mvp.model.ApiService;
import com.melvitra.kcwc.mvp.model.CouponScanOffResultModel;
import com.melvitra.kcwc.mvp.model.ResponseMessage;
import com.melvitra.kcwc.mvp.view.CouponScanView;

/**
 * Writes off (checks) a scanned coupon at the store.
 */
public class CouponScanPresenter extends ReplyPresenter<CouponScanView> {
    private ApiService mService;

    @Override
    public void attachView(CouponScanView view) {
        super.attachView(view);
        mService = ServiceFactory.getApiService();
    }

    public void getScanoffResult(String token, String id) {
        send(mService.scanOffCoupon(token, id), new Reply<ResponseMessage<CouponScanOffResultModel>>() {
            @Override
            public void onData(ResponseMessage<CouponScanOffResultModel> response) {
                // A status 0 reply without data also counts as a failure, so showScanSuccess never
                // gets null.
                if (response.statusCode == 0 && response.data != null) {
                    mView.showScanSuccess(response.data);
                } else {
                    mView.showScanFailed(response.statusMessage);
                }
            }
        });
    }
}
