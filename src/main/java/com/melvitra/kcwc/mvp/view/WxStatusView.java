package com.melvitra.kcwc.mvp.view;

public interface WxStatusView extends WrapView {
    /**
     * The exhibition payment of an order was confirmed.
     */
    void wxStatusSuccess(String data);

    void wxStatusFail(String data);
}
