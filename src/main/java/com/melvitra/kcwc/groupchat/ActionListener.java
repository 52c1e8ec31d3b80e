/*
 * Callback with one no-argument method, used to signal that an action happened.
 */
package com.melvitra.kcwc.groupchat;

public interface ActionListener {

    void onAction();

}
