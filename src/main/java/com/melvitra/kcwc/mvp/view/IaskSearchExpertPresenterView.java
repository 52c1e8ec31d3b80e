/*
 * Receives the IaskSearchExpertItem list returned by an expert search, for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskSearchExpertModel;
import java.util.ArrayList;

public interface IaskSearchExpertPresenterView extends WrapView {
    void showSearchExpert(ArrayList<IaskSearchExpertModel.IaskSearchExpertItem> items);
}
