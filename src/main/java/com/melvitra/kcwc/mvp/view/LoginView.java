/*
 * Reports login as success with an Account or as failure, and reports rebinding the phone number
 * the same way.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface LoginView extends WrapView {
    void failure(String msg);

    void showChangeBindTelFailed(String info);

    void showChangeBindTelSuccess();

    void success(Account account);
}
