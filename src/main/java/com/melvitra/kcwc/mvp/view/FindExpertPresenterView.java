/*
 * Fills an expert-finding screen with hot and recommended lists of IaskSearchExpertItem, or
 * switches to an empty layout through showEmptyLayout.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import java.util.ArrayList;

public interface FindExpertPresenterView extends WrapView {
    void showEmptyLayout();

    void showHotlist(ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> items);

    void showRecomdlist(ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> items);
}
