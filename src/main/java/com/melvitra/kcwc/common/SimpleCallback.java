/*
 * Declares one callback method that takes no arguments and returns nothing.
 */
package com.melvitra.kcwc.common;

public interface SimpleCallback {
    void callBack();
}
