/*
 * Shows existing car data, and reports committing the authentication as success, with its model
 * and an isPass string, or as failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.LoveCarCommitModel;
import com.melvitra.kcwc.mvp.model.LoveCarDataModel;

public interface LoveCarAuthenticationView extends WrapView {
    void commitFail(String msg);

    void commitSuccess(LoveCarCommitModel data, String isPass);

    void showLoveCarData(LoveCarDataModel data);
}
