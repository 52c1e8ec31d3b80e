/*
 * Receives one ExpertAskDetailModel from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExpertAskDetailModel;

public interface ExperDetailPresenterView extends WrapView {
    void showExperAskDetail(ExpertAskDetailModel entity);
}
