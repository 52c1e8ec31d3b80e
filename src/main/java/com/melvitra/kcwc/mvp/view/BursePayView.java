/*
 * Payment result callbacks: success passes a BursePayModel, and failure passes an error string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BursePayModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BursePayView.java
 * @description: 钱包支付接口
 */
public interface BursePayView extends WrapView {

    void bursePaySuccess(BursePayModel data);

    void bursePayFail(String error);
}
