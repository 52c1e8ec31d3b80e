/*
 * Receives one InviteCulvertModel from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.InviteCulvertModel;

public interface InviteCulvertPresenterView extends WrapView {
    void showInvite(InviteCulvertModel bean);
}
