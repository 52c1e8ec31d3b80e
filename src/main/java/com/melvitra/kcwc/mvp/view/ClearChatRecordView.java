/*
 * Clear result callbacks: success without data, failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ClearChatRecordView.java
 */
public interface ClearChatRecordView extends WrapView {

    void clearSuccess();

    void clearFail(String message);
}
