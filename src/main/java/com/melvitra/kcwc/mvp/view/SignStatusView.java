/*
 * Screen callbacks: a SignStatusModel on success or a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SignStatusModel;

public interface SignStatusView extends WrapView {
    void showFail(String msg);

    void showSuccess(SignStatusModel signStatusModel);
}
