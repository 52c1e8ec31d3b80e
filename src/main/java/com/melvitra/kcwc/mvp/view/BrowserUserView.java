/*
 * Reports a browse action as success without data or as failure with an error message.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BrowserUserView.java
 */
public interface BrowserUserView extends WrapView {

  void browserSuccess();

  void browserFail(String errorMessage);
}
