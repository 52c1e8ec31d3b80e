/*
 * Reports a scan-off result model on success, or a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CouponScanOffResultModel;

public interface CouponScanView extends WrapView{

    void showScanSuccess(CouponScanOffResultModel response);

    /*扫码失败*/
    void showScanFailed(String msg);

}
