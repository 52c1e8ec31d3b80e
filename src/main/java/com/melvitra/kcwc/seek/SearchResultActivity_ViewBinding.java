/*
 * Binds the search result screen's views into the fields of a SearchResultActivity and wires its
 * clickable views to that activity. The constructor finds each view by id in the source hierarchy,
 * casts it, and assigns it to the matching target field. The search text, clear button, back
 * button and tab menu also get a debouncing click listener that forwards to target.onViewClicked.
 * Those four views are also kept here, so unbind() can clear the target's fields and then detach
 * the listeners.
 */
package com.melvitra.kcwc.seek;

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

public class SearchResultActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind(), which uses it to detect a second call.
     */
    private SearchResultActivity target;

    /**
     * Held only so unbind() can remove its click listener after the target's field has been
     * cleared.
     */
    private View etSearchView;

    private View btnClearTextView;

    private View backView;

    private View tabMenuView;

    @UiThread
    public SearchResultActivity_ViewBinding(SearchResultActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set;
        // otherwise the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message that Butter Knife throws when
        // the id is missing from the source.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        etSearchView = view;
        // The debouncing listener drops further clicks that arrive before the current one has been
        // handled, so a quick double tap triggers the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All four clickable views call this same handler, passing the view that was
                // clicked.
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear_text, "field 'btnClearText' and method 'onViewClicked'");
        target.btnClearText = Utils.castView(view, R.id.btn_clear_text, "field 'btnClearText'", ImageView.class);
        btnClearTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", TextView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler use the combined find-and-cast call and are not stored
        // here, since unbind() has no listener to remove from them.
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_title_bar, "field 'layoutTitleBar'", RelativeLayout.class);
        target.rvTabs = Utils.findRequiredViewAsType(source, R.id.rv_tabs, "field 'rvTabs'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tab_menu, "field 'tabMenu' and method 'onViewClicked'");
        target.tabMenu = Utils.castView(view, R.id.tab_menu, "field 'tabMenu'", ImageView.class);
        tabMenuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        SearchResultActivity target = this.target;
        // A second unbind() fails here because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

        // Listener removal goes through the views held by this binding, because the target's own
        // fields were already set to null above.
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
