/*
 * Screen callbacks: sign-up success with a category id, or the whole ResponseMessage on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.ResponseMessage;

public interface SignUpSelfDriveView extends WrapView {
    void signUpFail(ResponseMessage<Object> responseMessage);

    void signUpSuccess(int categoryId);
}
