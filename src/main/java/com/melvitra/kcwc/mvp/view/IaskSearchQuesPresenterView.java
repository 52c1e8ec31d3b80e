/*
 * Receives the IaskSearchQuesItem list of a question search for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskSearchQuesModel.IaskSearchQuesItem;
import java.util.ArrayList;

public interface IaskSearchQuesPresenterView extends WrapView {
    void showSearchQuesList(ArrayList<IaskSearchQuesItem> items);
}
