/*
 * Connects the result screen's layout to the activity's view fields and click handler. The
 * constructor looks up each required view by id, casts it to the field's type and stores it on the
 * activity. The four clickable views (search box, clear button, back and tab menu) also get a
 * debouncing listener that forwards to onViewClicked, and are kept here so unbind can detach them.
 * unbind may run only once: it drops the activity reference, nulls every bound field and removes
 * the four listeners.
 */
package com.melvitra.kcwc.friend.carplay.roadbook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class RoadBookSearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
     */
    private RoadBookSearchResultActivity target;

    /**
     * These four references are kept only so unbind can remove their click listeners.
     */
    private View etSearchView;
    private View btnClearTextView;
    private View backView;
    private View tabMenuView;

    @UiThread
    public RoadBookSearchResultActivity_ViewBinding(RoadBookSearchResultActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadBookSearchResultActivity_ViewBinding(final RoadBookSearchResultActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception that names the field and method if the id is absent, rather than
        // leaving the field null.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        etSearchView = view;
        // The debouncing listener ignores clicks that come in quick succession, then forwards to
        // onViewClicked, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_text, "field 'btnClearText' and method 'onViewClicked'");
        target.btnClearText = Utils.castView(view, R.id.btn_clear_text, "field 'btnClearText'", ImageView.class);
        btnClearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are looked up and type-checked in a single call.
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tab_menu, "field 'tabMenu' and method 'onViewClicked'");
        target.tabMenu = Utils.castView(view, R.id.tab_menu, "field 'tabMenu'", ImageView.class);
        tabMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutTabs = Utils.findRequiredViewAsType(source, R.id.layout_tabs, "field 'layoutTabs'", RelativeLayout.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", BGARefreshLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadBookSearchResultActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so this binding no longer holds the
        // activity.
        this.target = null;

        target.etSearch = null;
        target.btnClearText = null;
        target.back = null;
        target.layoutTitleBar = null;
        target.rvTabs = null;
        target.tabMenu = null;
        target.layoutTabs = null;
        target.rvResult = null;
        target.layoutRefresh = null;
        target.loadView = null;
        target.layoutContent = null;
        target.emptyLayout = null;


        // Listeners are removed before the view references are dropped, so the views no longer
        // hold callbacks into the activity.
        etSearchView.setOnClickListener(null);
        etSearchView = null;
        btnClearTextView.setOnClickListener(null);
        btnClearTextView = null;
        backView.setOnClickListener(null);
        backView = null;
        tabMenuView.setOnClickListener(null);
        tabMenuView = null;
    }
}
