/*
 * One callback that tells the screen the user update succeeded.
 */
package com.melvitra.kcwc.mvp.view;

public interface UpdateUserPresenterView extends WrapView {
    void updateUserSuccess();
}
