/*
 * Generic view that receives an upload result model of type T from its presenter.
 */
package com.melvitra.kcwc.mvp.view;

public interface FileUploadView<T> extends WrapView {
    void resultData(T model);
}
