/*
 * Callback that share2 runs for the "删除" label when it is among the extras.
 */
package com.melvitra.kcwc.share.event;

public interface DeleteListener {
    void delete();
}
