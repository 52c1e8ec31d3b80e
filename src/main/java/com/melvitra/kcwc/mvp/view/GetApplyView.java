/*
 * Receives one GetApplyModel from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.GetApplyModel;

public interface GetApplyView extends WrapView {
    void showGetApply(GetApplyModel getApplyModel);
}
