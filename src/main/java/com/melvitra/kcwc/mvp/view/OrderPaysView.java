/*
 * Declares one callback that hands an OrderPayModel to the implementing view.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrderPayModel;

public interface OrderPaysView extends WrapView {

    void showOrderDetail(OrderPayModel orderPayModel);


}
