package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface WxBindPhonePresenterView extends WrapView {
    void showBindSuccess(Account m);

    void showLoginFailed(String msg);

    void showReBindSuccess();
}
