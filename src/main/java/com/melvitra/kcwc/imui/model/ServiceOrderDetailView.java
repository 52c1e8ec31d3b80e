/*
 * View contract for one order detail: success delivers the bean, failure delivers the server's
 * status message.
 */
package com.melvitra.kcwc.imui.model;

import com.melvitra.kcwc.imui.bean.NosureOrderBean;
import com.melvitra.kcwc.mvp.view.WrapView;

public interface ServiceOrderDetailView extends WrapView {
    void showNosureOrderDetail(NosureOrderBean bean);

    void showFailedMsg(String statusMessage);
}
