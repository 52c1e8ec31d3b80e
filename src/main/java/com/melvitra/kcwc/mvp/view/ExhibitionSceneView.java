/*
 * Receives the exhibition scene model from its presenter for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExhibitionSceneModel;

public interface ExhibitionSceneView extends WrapView {
    void showExhibitionScene(ExhibitionSceneModel eventLists);
}
