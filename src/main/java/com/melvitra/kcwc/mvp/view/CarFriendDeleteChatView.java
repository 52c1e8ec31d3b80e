/*
 * Delete result callbacks: success without data, failure with a message.
 */
package com.melvitra.kcwc.mvp.view;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.CarFriendDeleteChatView.java
 */
public interface CarFriendDeleteChatView extends WrapView {

    void deleteSuccess();

    void deleteFail(String message);
}
