/*
 * Receives a single IaskSearchExpertItem, which showExpertStatus displays.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;

public interface ExpertSatusPresenterView extends WrapView {
    void showExpertStatus(IaskSearchExpertModel.IaskSearchExpertItem item);
}
