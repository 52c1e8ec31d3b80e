package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IntegralExchangeSucceedBean;
import com.melvitra.kcwc.mvp.model.ResponseMessage;

public interface IntegralConversionSucceedView extends WrapView {
    void DataBuyProductSucceed(IntegralExchangeSucceedBean bean);

    void dataListDefeated(String msg);

    /**
     * The reply to an address change; its statusCode tells success.
     */
    void showData(ResponseMessage<Object> data);
}
