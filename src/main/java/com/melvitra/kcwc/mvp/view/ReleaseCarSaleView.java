/*
 * Screen callbacks for a sale listing: loading its SaleCarInfoModel, and the outcome of releasing
 * or editing it. On success each outcome carries a save flag; on failure it carries a code, a
 * message and a two-step flag.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ReleaseCarSaleModel;
import com.melvitra.kcwc.mvp.model.SaleCarInfoModel;

public interface ReleaseCarSaleView extends WrapView {
    void editFail(int code, String errMsg, boolean isTwoStep);

    void editSuccess(ReleaseCarSaleModel success, boolean isSave);

    void getSaleInfoFail(int code, String msg);

    void getSaleInfoSuccess(SaleCarInfoModel success);

    void releaseFail(int code, String errMsg, boolean isTwoStep);

    void releaseSuccess(ReleaseCarSaleModel success, boolean isSave);
}
