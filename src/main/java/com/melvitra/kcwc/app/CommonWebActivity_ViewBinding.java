/*
 * Fills CommonWebActivity's view fields by looking up each id in a view tree, and clears them
 * again on unbind. Each lookup is required, so a layout without one of these ids fails at bind
 * time. titleView is not bound here; it comes from titleBarCallback.
 */
package com.melvitra.kcwc.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.webview.X5WebView;

public class CommonWebActivity_ViewBinding implements Unbinder {
    private CommonWebActivity target;

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity pCommonWebActivity) {
        // Uses the window's decor view, so the layout must already be set when this runs.
        this(pCommonWebActivity, pCommonWebActivity.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebActivity_ViewBinding(CommonWebActivity pCommonWebActivity, View pView) {
        this.target = pCommonWebActivity;
        pCommonWebActivity.contentView = Utils.findRequiredViewAsType(pView, R.id.content_webview, "field 'contentView'", X5WebView.class);
        pCommonWebActivity.errorLayout = Utils.findRequiredViewAsType(pView, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        pCommonWebActivity.emptyView = Utils.findRequiredViewAsType(pView, R.id.empty_desc, "field 'emptyView'", TextView.class);
        pCommonWebActivity.emptyView1 = Utils.findRequiredViewAsType(pView, R.id.empty_desc1, "field 'emptyView1'", TextView.class);
        pCommonWebActivity.layoutTitleBar = Utils.findRequiredView(pView, R.id.layout_title_bar, "field 'layoutTitleBar'");
        pCommonWebActivity.progressBar = Utils.findRequiredViewAsType(pView, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonWebActivity lCommonWebActivity = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (lCommonWebActivity == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the activity's callbacks must cope with null views, as onProgressChanged
        // does.
        lCommonWebActivity.contentView = null;
        lCommonWebActivity.errorLayout = null;
        lCommonWebActivity.emptyView = null;
        lCommonWebActivity.emptyView1 = null;
        lCommonWebActivity.layoutTitleBar = null;
        lCommonWebActivity.progressBar = null;
    }
}
