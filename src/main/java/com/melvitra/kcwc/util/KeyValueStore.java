/*
 * Stores values of any type under string keys, wrapping each in a ValueBox inside a HashMap; get
 * casts back to whatever type the caller expects.
 */
package com.melvitra.kcwc.util;

import java.util.HashMap;
import java.util.Map;

/**
 * 键值对的存储
 * <p>Title: KeyValueStore </p>
 */
public final class KeyValueStore {
    private final Map<String, ValueBox> store = new HashMap<>();

    public <T> KeyValueStore put(String key, T value) {
        this.store.put(key, ValueBox.of(value));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // A missing key and a stored null both return null.
        ValueBox<T> box = this.store.get(key);
        if (box != null) {
            return box.getValue();
        } else {
            return null;
        }
    }

    public void remove(String key) {
        this.store.remove(key);
    }
}
