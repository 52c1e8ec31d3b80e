/*
 * Generic consumer with one method that receives a value of type T.
 */
package com.melvitra.kcwc.callback;

public interface ValueConsumer<T> {
    void accept(T t);
}
