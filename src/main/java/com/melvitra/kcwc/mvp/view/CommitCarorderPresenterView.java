/*
 * Order commit callbacks: an integer order number on success, a message on failure.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CommitCarorderPresenterView.java
 */
public interface CommitCarorderPresenterView extends WrapView {
    void showCommitOrderFailed(String failedStr);

    void showSuccess(int orderNum);
}
