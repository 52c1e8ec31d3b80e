/*
 * Screen callbacks: an Account.UserInfo to show, or a message when fetching it failed.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.Account;

public interface UserinfoPresenterView extends WrapView {
    void getUserInfoFailed(String message);

    void showUserInfo(Account.UserInfo userInfo);
}
