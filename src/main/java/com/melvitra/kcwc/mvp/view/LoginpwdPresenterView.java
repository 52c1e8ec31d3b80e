/*
 * Reports password login as success with the Account, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface LoginpwdPresenterView extends WrapView {
    void failure(String msg);

    void loginPwdSuccess(Account account);
}
