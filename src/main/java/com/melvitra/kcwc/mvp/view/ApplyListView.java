/*
 * Callbacks for an application list: an AppListBean list result, a plain BaseBean result, and a
 * failure message.
 */
package com.melvitra.kcwc.mvp.view;

import com.melvitra.kcwc.mvp.model.AppListBean;
import com.melvitra.kcwc.mvp.model.BaseBean;

/**
 * Filename:   com.melvitra.kcwc.mvp.view.ApplyListView.java
 */
public interface ApplyListView extends WrapView {
    void dataListSucceed(AppListBean b);

    void dataSucceed(BaseBean b);

    void dataListDefeated(String errorMessage);

}
