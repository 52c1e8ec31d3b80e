/*
 * Single-method contract for opening a share target from a T.
 */
package com.melvitra.kcwc.share.channel;

public interface ShareLauncher<T> {
    void launch(T object);
}
