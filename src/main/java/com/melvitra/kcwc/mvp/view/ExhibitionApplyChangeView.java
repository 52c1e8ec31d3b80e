/*
 * Reports an apply change as success, or as failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

public interface ExhibitionApplyChangeView extends WrapView {
    void showFail(String msg);

    void showSuccess();
}
