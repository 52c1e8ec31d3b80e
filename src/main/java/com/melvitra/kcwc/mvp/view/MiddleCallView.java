/*
 * Delivers a SecretBindDTOBean on success, or a code and a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.MiddleCallModel;

public interface MiddleCallView extends WrapView {
    void getMiddleCallFail(String code, String msg);

    void getMiddleCallSuccess(MiddleCallModel.SecretBindDTOBean dto);
}
