/*
 * Minimal view contract that exposes an Android Context; it does not extend WrapView.
 */
package com.melvitra.kcwc.mvp.view;

import android.content.Context;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BaseView.java
 */
public interface BaseView {

  Context getContext();
}
