/*
 * Contract for objects that expose a single value of type T through getDynamic.
 */
package com.melvitra.kcwc.mvp.model;

public interface IDynamic<T> {

    T getDynamic();
}
