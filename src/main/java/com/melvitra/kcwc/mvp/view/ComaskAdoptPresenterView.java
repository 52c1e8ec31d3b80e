/*
 * Success and failure callbacks for adopting an answer and for the Delanser action; each failure
 * carries a message string.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ComaskAdoptPresenterView.java
 */
public interface ComaskAdoptPresenterView extends WrapView {

    void showAdoptSuccess();

    void showAdoptFailed(String failedStr);

    void showDelanserSuccess();

    void showDelanserFailed(String failedStr);
}
