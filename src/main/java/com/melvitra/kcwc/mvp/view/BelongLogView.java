/*
 * Single display callback that receives the whole BelongLogModel; no failure callback is declared.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.BelongLogModel;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BelongLogView.java
 */
public interface BelongLogView extends WrapView {

  void showBelongLog(BelongLogModel belongLogModel);
}
