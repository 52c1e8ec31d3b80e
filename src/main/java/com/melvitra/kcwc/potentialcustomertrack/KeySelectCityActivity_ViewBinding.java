/*
 * Connects a KeySelectCityActivity to its layout: it looks up six views by id, stores them in the
 * activity's fields, and makes the back and done buttons call the activity's onViewClicked. unbind
 * reverses all of this. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches under any given root. Each lookup is required, so a missing id or a
 * view of the wrong class stops binding with an exception. The two button views are kept so that
 * unbind can detach their listeners later.
 */
package com.melvitra.kcwc.potentialcustomertrack;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public class KeySelectCityActivity_ViewBinding implements Unbinder {
    private KeySelectCityActivity target;

    /**
     * Kept only so unbind can remove this view's click listener, which holds a reference to the
     * activity.
     */
    private View actionBackView;
    private View actionDoneView;

    @UiThread
    public KeySelectCityActivity_ViewBinding(KeySelectCityActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public KeySelectCityActivity_ViewBinding(final KeySelectCityActivity target, View source) {
        this.target = target;

        View view;
        target.mActSales = Utils.findRequiredViewAsType(source, R.id.act_sales, "field 'mActSales'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
        target.mLvDataHint = Utils.findRequiredViewAsType(source, R.id.lv_data_hint, "field 'mLvDataHint'", TextView.class);
        target.bar_title = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'bar_title'", TextView.class);
        // The description string is used only in the error raised when the id is not found under
        // source.
        view = Utils.findRequiredView(source, R.id.action_back, "method 'onViewClicked'");
        actionBackView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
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
        KeySelectCityActivity target = this.target;
        // A null target means unbind already ran, so a second call fails with this message instead
        // of a NullPointerException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mActSales = null;
        target.mRefreshLayout = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
        target.mLvDataHint = null;
        target.bar_title = null;

        // Removing the listener breaks the chain from the long-lived view back to the activity
        // through the anonymous listener.
        actionBackView.setOnClickListener(null);
        actionBackView = null;
        actionDoneView.setOnClickListener(null);
        actionDoneView = null;
    }
}
