/*
 * Finds the five views the essay list screen uses in a root view and writes them into the
 * activity's fields, then nulls those fields again in unbind. Every lookup is required, so a
 * missing id or a wrong view class fails at bind time rather than later.
 */
package com.melvitra.kcwc.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class MyEssayListActivity_ViewBinding implements Unbinder {
    private MyEssayListActivity target;

    /**
     * Searches the window's decor view, so setContentView must already have run.
     */
    @UiThread
    public MyEssayListActivity_ViewBinding(MyEssayListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyEssayListActivity_ViewBinding(MyEssayListActivity target, View source) {
        this.target = target;

        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.rvResult = Utils.findRequiredViewAsType(source, R.id.rv_result, "field 'rvResult'", RecyclerView.class);
        target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", BGARefreshLayout.class);
        target.loadView = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadView'", LoadView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds target null and throws, so unbind must run once per binding.
        MyEssayListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to these views even while the
        // activity object still exists.
        target.tvTotal = null;
        target.rvResult = null;
        target.layoutRefresh = null;
        target.loadView = null;
        target.emptyLayout = null;
    }
}
