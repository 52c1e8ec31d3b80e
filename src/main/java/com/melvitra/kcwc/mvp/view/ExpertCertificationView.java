/*
 * Reports certification as success with its model, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ExpertCertificationModel;

public interface ExpertCertificationView extends WrapView {
    void showFail(String msg);

    void showSuccess(ExpertCertificationModel model);
}
