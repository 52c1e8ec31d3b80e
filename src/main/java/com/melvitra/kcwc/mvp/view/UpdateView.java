/*
 * Screen callbacks: an UpdateModel when an update exists, or a signal that there is none.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.UpdateModel;

public interface UpdateView extends WrapView {
    void showNoUpdate();

    void showUpdate(UpdateModel updateModel);
}
