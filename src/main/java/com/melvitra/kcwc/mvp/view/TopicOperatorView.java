/*
 * One generic callback that passes the screen data of type T.
 */
package com.melvitra.kcwc.mvp.view;

public interface TopicOperatorView<T> extends WrapView {
    void showData(T data);
}
