/*
 * Single callback delivering the CustomSourceModel response to the screen.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CustomSourceModel;

public interface CustomSourceView  extends WrapView{

    void showCustomSource(CustomSourceModel response);
}
