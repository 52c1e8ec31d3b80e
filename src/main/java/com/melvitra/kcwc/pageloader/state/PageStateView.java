/*
 * Defines the numeric state codes and the show methods that switch a page between content,
 * loading, empty and error displays. PageStateViewWrapper turns the codes into calls on these
 * methods.
 */
package com.melvitra.kcwc.pageloader.state;

import android.view.View;

public interface PageStateView {
    int STATE_LOADING = 100;
    int STATE_EMPTY = 101;
    int STATE_ERROR = 102;
    int STATE_NETWORK_ERROR = 103;
    int STATE_EMPTY_RETRY = 104;
    int STATE_ERROR_RETRY = 105;
    int STATE_OFFLINE = 106;
    int STATE_TIMEOUT = 107;
    int STATE_CUSTOM = 108;
    int STATE_CONTENT =110;

    void showContent(String message);
    void showLoading(String message);
    void showEmpty(String message);
    void showError(String message);
    void showNetworkError(String message);

    View getView();
}
