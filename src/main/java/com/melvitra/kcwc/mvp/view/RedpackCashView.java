/*
 * Declares one callback, with no arguments, that signals a successful creation.
 */
package com.melvitra.kcwc.mvp.view;

public interface RedpackCashView extends WrapView {
    public void showCreateSucees();




}
