/*
 * Receives a list of HelperModel entries for the hot helper display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HelperModel;
import java.util.ArrayList;

public interface HelperSearchView extends WrapView {
    void showHothelper(ArrayList<HelperModel> data);
}
