/*
 * Generic view whose single callback receives a model of type T.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * ProjectName:个人隐私设置使用
 */
public interface PrivacyDataView<T> extends WrapView {
    public void showData(T model);
}
