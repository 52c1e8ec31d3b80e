package com.melvitra.kcwc.view.dialog;

/**
 * 确认 or 取消
 *
 * @Package com.melvitra.kcwc.view.dialog
 */
public interface ConfirmCancelListener {

    /**
     * Called when the user confirms; onCancel is called when the user declines.
     */
    void onConfirm();

    void onCancel();
}
