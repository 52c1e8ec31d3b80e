/*
 * Callback interface with one no-argument onClick method for a click action.
 */
package com.melvitra.kcwc.me.addfriend;

public interface ActionCallback {
    void onClick();
}
