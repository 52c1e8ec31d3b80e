package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseArryBean;

public interface IntegraOrderPaysView extends WrapView {
    /**
     * Whether an integral (points) order was paid: code 0 means paid.
     */
    void showIntegralOrderDetail(BaseArryBean item);
}
