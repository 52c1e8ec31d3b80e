/*
 * Reports setting a password as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface LoginSetpwdPresenterView extends WrapView {
    void setPwdFailed(String msg);

    void setPwdSuccess();
}
