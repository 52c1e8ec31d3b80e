package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ActionOnRedpackView.java
 */
public interface ActionOnRedpackView extends WrapView {

    /**
     *  发红包时返回成功
     */
    void showSetRepackSuccess(int amount);
}
