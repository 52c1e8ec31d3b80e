/*
 * One callback that gives the screen a list of ProfessionListModel entries to choose from.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ProfessionListModel;
import java.util.ArrayList;

public interface WorkPresenterView extends WrapView {
    void showWorkList(ArrayList<ProfessionListModel> list);
}
