/*
 * Reports an auth check as success with its model, or as failure; this interface does not extend
 * WrapView.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.AuthPushLotteryModel;

public interface IsauthView {
    void getAuthFail(String msg);

    void getAuthSuccess(AuthPushLotteryModel data);
}
