/*
 * Connects AddFriendActivity to its views. The constructor finds each required view by id, casts
 * it and stores it in the target's fields. Four buttons get a debouncing click listener that
 * forwards to onViewClicked. unbind clears those fields, removes the listeners and drops the
 * target, and a second unbind call throws.
 */
package com.melvitra.kcwc.me.addfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class AddFriendActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings were already cleared.
     */
    private AddFriendActivity target;

    /**
     * The four clickable views are kept so unbind can remove their listeners.
     */
    private View btnCloseView;
    private View btnSearchView;
    private View btnQrcodeView;
    private View btnScanView;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string goes into that
        // error message.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
        btnCloseView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", ImageView.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qrcode, "field 'btnQrcode' and method 'onViewClicked'");
        target.btnQrcode = Utils.castView(view, R.id.btn_qrcode, "field 'btnQrcode'", ImageView.class);
        btnQrcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_scan, "field 'btnScan' and method 'onViewClicked'");
        target.btnScan = Utils.castView(view, R.id.btn_scan, "field 'btnScan'", ImageView.class);
        btnScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These three views have no click handler, so they are looked up and cast in one call.
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", LinearLayout.class);
        target.tabBar = Utils.findRequiredViewAsType(source, R.id.tab_bar, "field 'tabBar'", PagerSlidingTabStrip.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendActivity target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbind.
        target.btnClose = null;
        target.btnSearch = null;
        target.btnQrcode = null;
        target.btnScan = null;
        target.layoutTitleBar = null;
        target.tabBar = null;
        target.contentContainer = null;

        // The listeners reference the target, so they are removed before the view references are
        // dropped.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        btnQrcodeView.setOnClickListener(null);
        btnQrcodeView = null;
        btnScanView.setOnClickListener(null);
        btnScanView = null;
    }
}
