package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.AddCustomerView.java
 * @description: 添加客户
 */
public interface AddCustomerView extends WrapView {

    /**
     * 添加客户成功
     */
    void addSuccess(Object data);

    /**
     * 添加客户失败
     * @param error
     */
    void addFail(String error);
}
