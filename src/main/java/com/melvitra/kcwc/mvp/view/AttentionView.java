/*
 * Generic callbacks that report an added or a cancelled attention, each with a model of type T.
 */
package com.melvitra.kcwc.mvp.view;

public interface AttentionView<T> extends WrapView {
     void showAddAttention(T model);

    void showCancelAttention(T model);
}
