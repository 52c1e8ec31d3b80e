/*
 * Generic callback with one method that receives a value of type T.
 */
package com.melvitra.kcwc.callback;

public interface ResultCallback<T> {
    void accept(T t);
}
