/*
 * Declares one callback that receives an OrderModel and renders the order's details.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrderModel;

/**
 * Desction:车享订单详情
 */
public interface OrderDetailView extends WrapView {
    void showOrderDetails(OrderModel orderModel);
}
