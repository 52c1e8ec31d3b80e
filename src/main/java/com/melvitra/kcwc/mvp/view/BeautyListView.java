/*
 * Callbacks for a brand list of BeautyBrand entries, for the exhibition name, and for a message
 * shown when there are no more items.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BeautyListModel;

import java.util.ArrayList;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BeautyListView.java
 */
public interface BeautyListView extends WrapView {

  void showBeautylistView(ArrayList<BeautyListModel.BeautyBrand> beautyBrands);

  void showExhibitNameView(String exhibitName);

  void showBeautylistNomore(String msg);
}
