/*
 * Callback that share2 runs for the "编辑" label when it is among the extras.
 */
package com.melvitra.kcwc.share.event;

public interface EditListener {
    void edit();
}
