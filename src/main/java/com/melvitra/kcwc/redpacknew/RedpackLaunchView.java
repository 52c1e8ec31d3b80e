/*
 * Callbacks RedpackLaunchPresenter uses to report a group check's outcome: single detail, group
 * list, or server error.
 */
package com.melvitra.kcwc.redpacknew;

import com.melvitra.kcwc.mvp.view.WrapView;
import com.melvitra.kcwc.redpacknew.list.model.RedPacketListBean;

public interface RedpackLaunchView extends WrapView {
    void showRedpackDetail(String redpackId, String distributeId);

    void showRedpackList(RedPacketListBean bean);

    void showRedpackError(String code, String msg);
}
