/*
 * Mutable single-value holder used by KeyValueStore; instances come only from of(), since the
 * constructor is private.
 */
package com.melvitra.kcwc.util;

/**
 * 存储数据的类
 *
 */
final class ValueBox<T> {
    private T value;

    private ValueBox(T value) {
        this.value = value;
    }

    public T getValue() {
        return this.value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public static final <E> ValueBox<E> of(E value) {
        return new ValueBox<E>(value);
    }
}
