/*
 * Reports password recovery as success with the Account, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface FindbackPwdPresenterView extends WrapView {
    void showFindPwdFailed(String msg);

    void showFindPwdSuccess(Account account);
}
