package com.melvitra.kcwc.ticket;

/**
 * A dialog that can be shown and dismissed by its owner.
 */
public interface DialogView {
    void show();

    void dismiss();
}
