/*
 * Callback a red packet screen uses to ask its host to close; RedpackActivity answers by
 * finishing.
 */
package com.melvitra.kcwc.redpack.userpack;

public interface RedpackCloseListener {
    void close();
}
