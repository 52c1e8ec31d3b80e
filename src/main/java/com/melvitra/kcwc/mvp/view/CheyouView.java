/*
 * Single callback that receives an ArrayList of CheyouModel entries for display.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.CheyouModel;

import java.util.ArrayList;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CheyouView.java
 * @description: 车空间 车友展示
 */
public interface CheyouView extends WrapView {

    void showCheyouList( ArrayList<CheyouModel> datas);
}
