/*
 * Connects CategoryDynamicFragment to its inflated layout. The constructor lets the base binding
 * run first, then fills the fragment's view fields, sends clicks on the empty-state refresh button
 * to onViewClicked, and resolves topMargin from a dimension resource. unbind reverses this by
 * nulling the fields and removing the click listener.
 */
package com.melvitra.kcwc.home;

import android.content.res.Resources;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class CategoryDynamicFragment_ViewBinding extends AbsDynamicFragment_ViewBinding {
    private CategoryDynamicFragment target;

    private View emptyRefreshView;

    @UiThread
    public CategoryDynamicFragment_ViewBinding(final CategoryDynamicFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has a
        // different type, so a layout change breaks binding right away rather than causing a later
        // null dereference.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView .class);
        target.rlModulenameRefresh = Utils.findRequiredViewAsType(source, R.id.rl_modulename_refresh, "field 'rlModulenameRefresh'", BGARefreshLayout .class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.empty_tv, "field 'emptyTv'", TextView .class);
        View view = Utils.findRequiredView(source, R.id.empty_refreshbtn, "field 'emptyRefreshbtn' and method 'onViewClicked'");
        target.emptyRefreshbtn = Utils.castView(view, R.id.empty_refreshbtn, "field 'emptyRefreshbtn'", CustomTextView .class);
        // The button is kept in a field so unbind can remove its click listener.
        emptyRefreshView = view;
        // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
        // handled, so rapid taps on refresh start one reload.
        emptyRefreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mEmptyLayout = Utils.findRequiredView(source, R.id.emptylayout, "field 'mEmptyLayout'");

        Resources res = source.getContext().getResources();
        // getDimensionPixelSize converts the dp resource to whole pixels for the current screen
        // density.
        target.topMargin = res.getDimensionPixelSize(R.dimen.dp10);
    }

    @Override
    public void unbind() {
        CategoryDynamicFragment target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // cleared only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.rv = null;
        target.rlModulenameRefresh = null;
        target.emptyTv = null;
        target.emptyRefreshbtn = null;
        target.mEmptyLayout = null;

        emptyRefreshView.setOnClickListener(null);
        emptyRefreshView = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
    }
}
