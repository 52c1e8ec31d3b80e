/*
 * Screen callbacks around SimpleJifenModel: the raw response, a success, a Point shown in a
 * dialog, or a failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.SimpleJifenModel;

public interface RoadBookView extends WrapView {
    void setNetBackData(SimpleJifenModel model);

    void showFail(String msg);

    void showJifenDialog(SimpleJifenModel.Point model);

    void showSuccess(SimpleJifenModel model);
}
