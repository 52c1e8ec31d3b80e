/*
 * Callback that share2 runs for the "举报" label when it is among the extras.
 */
package com.melvitra.kcwc.share.event;

public interface ReportListener {
    void report();
}
