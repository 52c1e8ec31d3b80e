package com.melvitra.kcwc;

/**
 * 带有下标的回调
 * @param <T>
 */
public interface IndexedCallback<T> {
    /**
     * Reports a selection as an int index plus a value of type T.
     */
    public void onSelected(int index, T code);
}
