/*
 * Binds SendSalersActivity's seven @BindView fields from its window and wires the back and done
 * buttons to onViewClicked, then undoes both on unbind. The two button views are kept so that
 * unbind can detach their listeners.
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

public class SendSalersActivity_ViewBinding implements Unbinder {
    private SendSalersActivity target;

    private View viewActionBack;

    private View viewActionDone;

    @UiThread
    public SendSalersActivity_ViewBinding(SendSalersActivity target) {
        // Looks views up from the activity's decor view, so the content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendSalersActivity_ViewBinding(final SendSalersActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, when the id is absent from the layout or
        // the view has another type.
        target.mActSales = Utils.findRequiredViewAsType(source, R.id.act_sales, "field 'mActSales'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mLvDataHint = Utils.findRequiredViewAsType(source, R.id.lv_data_hint, "field 'mLvDataHint'", TextView.class);
        target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
        target.mSearchContent = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'mSearchContent'", EditText.class);
        // Both buttons share one handler, which dispatches on the clicked view's id; the
        // debouncing listener keeps a rapid double tap from reaching it twice.
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        viewActionBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_done, "method 'onViewClicked'");
        viewActionDone = view;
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
        SendSalersActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActSales = null;
        target.mRefreshLayout = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mLvDataHint = null;
        target.bar_title = null;
        target.mSearchContent = null;

        // Detaching the listeners drops their reference to the activity, so the buttons no longer
        // hold on to it.
        viewActionBack.setOnClickListener(null);
        viewActionBack = null;
        viewActionDone.setOnClickListener(null);
        viewActionDone = null;
    }
}
