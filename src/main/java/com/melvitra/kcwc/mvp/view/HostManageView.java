/*
 * Shows a HostManageModel, and reports removing or reviewing a host as success, or as failure with
 * a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.HostManageModel;

public interface HostManageView extends WrapView {
    void removeHostFail(String msg);

    void removeHostSuccess();

    void reviewHostFail(String msg);

    void reviewHostSuccess();

    void showHostManage(HostManageModel bean);
}
