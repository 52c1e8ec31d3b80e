/*
 * Declares success and failure callbacks for two settings requests, plus one that receives an
 * OnlineSatusModel. Each failure variant carries a message string.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OnlineSatusModel;

public interface OnLineSetView extends WrapView {

    void showSalerSetSuccess();

    void showServiceOnline();

    void showsIsOnline(OnlineSatusModel onlineSatusModel);


    void showSalerSetFailed(String message);


    void showServiceOnlineFailed(String message);

}
