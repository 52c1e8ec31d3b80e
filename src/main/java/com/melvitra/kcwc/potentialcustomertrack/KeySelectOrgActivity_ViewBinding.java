/*
 * Connects a KeySelectOrgActivity to its layout: it looks up seven views by id, including the
 * search box, and stores them in the activity's fields. It also routes taps on the back and done
 * buttons to onViewClicked, which tells them apart by view id. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches under a given root. Each
 * lookup is required, so a missing id or a view of the wrong class ends binding with an exception.
 * unbind nulls every field and detaches both listeners, and it may run only once.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public class KeySelectOrgActivity_ViewBinding implements Unbinder {
    private KeySelectOrgActivity target;

    /**
     * Kept only so unbind can later remove this button's listener, which holds the activity.
     */
    private View actionBackView;
    private View actionDoneView;

    @UiThread
    public KeySelectOrgActivity_ViewBinding(KeySelectOrgActivity target) {
        // All of the activity's content views lie under the decor view, so the full window is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeySelectOrgActivity_ViewBinding(final KeySelectOrgActivity target, View source) {
        this.target = target;

        View view;
        target.mActSales = Utils.findRequiredViewAsType(source, R.id.act_sales, "field 'mActSales'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mLvDataHint = Utils.findRequiredViewAsType(source, R.id.lv_data_hint, "field 'mLvDataHint'", TextView.class);
        target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
        // The search box must exist in the layout, because setUpViews attaches its editor-action
        // and text-change listeners without a null check.
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        actionBackView = view;
        // The debounce drops rapid repeat taps, so a double tap on done does not start two
        // allotment requests through onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_done, "method 'onViewClicked'");
        actionDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KeySelectOrgActivity target = this.target;
        // A second unbind finds the target already cleared and throws instead of nulling fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActSales = null;
        target.mRefreshLayout = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mLvDataHint = null;
        target.bar_title = null;
        target.mSearchContent = null;

        // Detaching the listeners stops the button views from keeping the destroyed activity
        // reachable.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
        actionDoneView.setOnClickListener(null);
        actionDoneView = null;
    }
}
