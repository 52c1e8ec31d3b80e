/*
 * Single callback that displays an OrderBuyTrackModel passed in as track.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.OrderBuyTrackModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BuyTrackView.java
 */
public interface BuyTrackView extends WrapView {

  void showBuyTrackView(OrderBuyTrackModel track);
}
