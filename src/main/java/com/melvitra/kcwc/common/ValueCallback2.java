/*
 * Single-method callback that accepts one value of type T.
 */
package com.melvitra.kcwc.common;

public interface ValueCallback2<T> {
    public void accept(T inT);
}
