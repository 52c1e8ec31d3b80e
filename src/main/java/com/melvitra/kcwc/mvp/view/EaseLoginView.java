/*
 * Declares one login-info callback and extends no interface, so it inherits nothing from WrapView.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.EaseLoginModel;

public interface EaseLoginView {

    /**
     * 获取环信登录信息
     */
    void showEaseLoginSuccess(EaseLoginModel response);
}
