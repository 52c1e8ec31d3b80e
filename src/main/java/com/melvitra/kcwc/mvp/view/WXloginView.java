/*
 * Screen callbacks for a WeChat login: login success with an Account, automatic binding with a
 * BindWeiXModel, rebinding, sending a message, a request to bind a phone number, and separate
 * failure messages.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;
import com.melvitra.kcwc.mvp.model.BindWeiXModel;

public interface WXloginView extends WrapView {
    void bindPhoneNum(String msg);

    void sendMsgFailure(String msg);

    void sendMsgSuccess();

    void showAutoBindFailed(String msg);

    void showAutoBindSuccess(BindWeiXModel bindWeiXModel);

    void showLoginFailed(String msg);

    void showReBindSuccess();

    void showWxLoginSuccess(Account account);
}
