/*
 * Callback for a changed integer range or a changed selected index.
 */
package com.melvitra.kcwc.app;

public interface IntEventListener {
    void onRangeChanged(int min, int max);

    void onIndexChanged(int val);
}
