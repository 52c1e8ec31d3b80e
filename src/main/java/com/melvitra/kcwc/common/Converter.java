package com.melvitra.kcwc.common;

/**
 * to model converter
 */
public interface Converter<T, B> {

    /**
     * Turns one item of type T into a model of type B.
     */
    B convert(T item);
}
