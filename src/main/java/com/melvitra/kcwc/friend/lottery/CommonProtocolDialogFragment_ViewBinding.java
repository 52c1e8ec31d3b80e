/*
 * Finds the title text and WebView of CommonProtocolDialogFragment inside the given root view and
 * assigns them to its fields. It also routes back-button taps to onViewClicked. unbind clears
 * those fields and the click listener, and may be called only once.
 */
package com.melvitra.kcwc.friend.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class CommonProtocolDialogFragment_ViewBinding implements Unbinder {
    private CommonProtocolDialogFragment target;

    private View titleBarBackView;

    @UiThread
    public CommonProtocolDialogFragment_ViewBinding(final CommonProtocolDialogFragment target, View source) {
        this.target = target;

        View view;
        target.titleBarText = Utils.findRequiredViewAsType(source, R.id.title_bar_text, "field 'titleBarText'", TextView.class);
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
        view = Utils.findRequiredView(source, R.id.title_bar_back, "method 'onViewClicked'");
        titleBarBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CommonProtocolDialogFragment target = this.target;
        // A second unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBarText = null;
        target.mWebview = null;

        // Clearing the listener drops the anonymous class's reference to the fragment.
        titleBarBackView.setOnClickListener(null);
        titleBarBackView = null;

    }
}
