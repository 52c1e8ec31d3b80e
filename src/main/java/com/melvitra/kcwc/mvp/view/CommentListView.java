/*
 * Generic single callback that shows comment data of type T.
 */
package com.melvitra.kcwc.mvp.view;

public interface CommentListView<T> extends WrapView {

    void showDatas(T data);

}
