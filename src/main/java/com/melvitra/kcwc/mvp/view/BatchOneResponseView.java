/*
 * Reply result callbacks: success takes no data, and failure takes an error message.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.BatchOneResponseView.java
 */
public interface BatchOneResponseView extends WrapView {

    void replySuccess();

    void replyFail(String errorMessage);
}
