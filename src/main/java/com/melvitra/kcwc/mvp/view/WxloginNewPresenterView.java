/*
 * Screen callbacks: WeChat login success with an Account, a request to bind a phone number, or a
 * failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface WxloginNewPresenterView extends WrapView {
    void bindPhoneNum(String msg);

    void showLoginFailed(String msg);

    void showWxLoginSuccess(Account account);
}
