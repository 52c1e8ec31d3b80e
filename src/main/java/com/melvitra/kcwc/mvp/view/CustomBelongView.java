/*
 * Single callback delivering the CustomBelongModel response to the screen.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CustomBelongModel;

public interface CustomBelongView extends WrapView{

    void showCustomBelong(CustomBelongModel data);

}
