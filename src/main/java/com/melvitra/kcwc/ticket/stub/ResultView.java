/*
 * A view contract that accepts one result of type T.
 */
package com.melvitra.kcwc.ticket.stub;

import com.melvitra.kcwc.mvp.view.WrapView;

public interface ResultView<T> extends WrapView {
    void accept(T t);
}
