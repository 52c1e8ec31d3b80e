/*
 * Reports marking messages read as success with a BaseBean, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BaseBean;

public interface MessageAsReadPresenterView extends WrapView {
    void asReadFailed(String errMsg);

    void asReadSuccess(BaseBean baseBean);
}
