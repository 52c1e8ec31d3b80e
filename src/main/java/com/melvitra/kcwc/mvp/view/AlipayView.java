/*
 * Result callbacks for a payment request: a data string on success, an error string on failure.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.AlipayView.java
 * @description: 非积分支付
 */
public interface AlipayView extends WrapView {

    void alipaySuccess(String data);

    void alipayFail(String error);
}
