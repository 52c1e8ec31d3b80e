/*
 * Callbacks through which a scan presenter delivers the confirm result, messages, the loading
 * state and errors.
 */
package com.melvitra.kcwc.groupchat.view;

import com.melvitra.kcwc.groupchat.model.GroupScanConfirmModel;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface GroupScanView extends WrapView{

    void showScanResult(GroupScanConfirmModel model);
    /*展示信息*/
    void showMessage(String msg);

    void showLoading();

    void showError(String error);
}
