/*
 * One callback that hands the screen a StoreEvaluateManagerModel to list.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.StoreEvaluateManagerModel;

public interface StoreEvaluateManagerView extends WrapView {
    void showEvaluateList(StoreEvaluateManagerModel model);
}
