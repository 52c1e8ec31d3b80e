/*
 * Declares one callback that receives a RecmdReadCateModel.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.RecmdReadCateModel;

public interface RecomdPresenterView extends WrapView {
    public void showRecmReadCate(RecmdReadCateModel recmdReadCateModel);
}
