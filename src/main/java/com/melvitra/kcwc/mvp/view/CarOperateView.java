/*
 * Generic result callbacks: success with a model of type T, failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarOperateView.java
 * @description: 车友关注，添加好友,删除好友
 */
public interface CarOperateView<T> extends WrapView {

    void showSuccess(T model);

    void showFail(String message);
}
