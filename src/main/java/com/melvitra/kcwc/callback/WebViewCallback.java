/*
 * Receives the parsed title focus, position and page height values from WebViewBridge.
 */
package com.melvitra.kcwc.callback;

public interface WebViewCallback {
    void onTitleFocusChanged(boolean focused);

    void onPositionChanged(int position);

    void onPageHeightChanged(int height);

}
