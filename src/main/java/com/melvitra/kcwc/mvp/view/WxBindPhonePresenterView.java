package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface WxBindPhonePresenterView extends WrapView {
    void showBindSuccess(Account m);

    void showLoginFailed(String msg);

    void showReBindSuccess();

    /** The phone already belongs to an account: asks whether to bind this WeChat to it instead. */
    void showRebindPhone(Account m);
}
