/*
 * Callback that receives a chosen location node as a LocationNodeModel.
 */
package com.melvitra.kcwc.app.locationnode;

import com.melvitra.kcwc.mvp.model.LocationNodeModel;

public interface LocationNodeSelectListener {
    void onLocationSelected(LocationNodeModel model);
}
