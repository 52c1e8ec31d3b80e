/*
 * View contract for feed screens: a message, main data and extra data.
 */
package com.melvitra.kcwc.home.view;

import com.melvitra.kcwc.mvp.view.WrapView;

public interface FeedView extends WrapView {
    public void showMessage(String msg);
    public void showData(Object data);
    public void showExtra(Object extra);
}
