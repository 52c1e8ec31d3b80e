/*
 * Declares one callback that receives the whole IaskHomeModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.IaskHomeModel;

public interface QuesListPresenterView extends WrapView {
    public void showQuesList(IaskHomeModel quesListModel);
}
