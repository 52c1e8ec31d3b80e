/*
 * Delivers a JinliModel on success, or an error message on failure.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.JinliModel;

public interface JinLiView extends WrapView {
    void getJinLiFail(String errorMessage);

    void getJinLiSuccess(JinliModel model);
}
