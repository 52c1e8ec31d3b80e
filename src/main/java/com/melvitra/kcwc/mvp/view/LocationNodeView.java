/*
 * Generic view that receives location node data of type T, or a failure message.
 */
package com.melvitra.kcwc.mvp.view;

public interface LocationNodeView<T> extends WrapView {
    void showData(T data);

    void showFailed(String msg);
}
