/*
 * Looks up the window's nine views by id in the inflated layout and assigns them to its fields. It
 * also attaches debouncing click listeners that call onBackClick, onButton0Click and
 * onButton1Click. The views that get a listener are also kept in private fields so unbind can
 * detach them. unbind nulls every bound field and listener, and throws IllegalStateException if
 * the bindings were already cleared.
 */
package com.melvitra.kcwc.view.window;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.LoadView;

public class SelectPopWindow_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SelectPopWindow target;

    private View viewBack;

    private View viewButton0;

    private View viewButton1;

    @UiThread
    public SelectPopWindow_ViewBinding(final SelectPopWindow target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout, and castView throws when
        // the view is not of the expected class. So the layout must contain each of these ids with
        // a matching type.
        view = Utils.findRequiredView(source, R.id.window_select_back, "field 'windowSelectBack' and method 'onBackClick'");
        target.windowSelectBack = Utils.castView(view, R.id.window_select_back, "field 'windowSelectBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener ignores further clicks that arrive in the same frame, so a
        // quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onBackClick();
            }
        });
        target.windowSelectTitle = Utils.findRequiredViewAsType(source, R.id.window_select_title, "field 'windowSelectTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.window_select_button0, "field 'windowSelectButton0' and method 'onButton0Click'");
        target.windowSelectButton0 = Utils.castView(view, R.id.window_select_button0, "field 'windowSelectButton0'", TextView.class);
        viewButton0 = view;
        // This listener may later be replaced by SelectPopWindow's own setup when the builder
        // supplies one; unbind still clears whatever listener is attached.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onButton0Click();
            }
        });
        view = Utils.findRequiredView(source, R.id.window_select_button1, "field 'windowSelectButton1' and method 'onButton1Click'");
        target.windowSelectButton1 = Utils.castView(view, R.id.window_select_button1, "field 'windowSelectButton1'", TextView.class);
        viewButton1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.onButton1Click();
            }
        });
        target.windowSelectTip = Utils.findRequiredViewAsType(source, R.id.window_select_tip, "field 'windowSelectTip'", TextView.class);
        target.windowSelectRv = Utils.findRequiredViewAsType(source, R.id.window_select_rv, "field 'windowSelectRv'", RecyclerView.class);
        target.windowSelectIndexBar = Utils.findRequiredViewAsType(source, R.id.window_select_indexBar, "field 'windowSelectIndexBar'", IndexBar.class);
        target.windowSelectTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.window_select_tvSideBarHint, "field 'windowSelectTvSideBarHint'", TextView.class);
        target.windowSelectLoadView = Utils.findRequiredViewAsType(source, R.id.window_select_loadView, "field 'windowSelectLoadView'", LoadView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local before clearing the field so the views can still be nulled on
        // it.
        SelectPopWindow target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.windowSelectBack = null;
        target.windowSelectTitle = null;
        target.windowSelectButton0 = null;
        target.windowSelectButton1 = null;
        target.windowSelectTip = null;
        target.windowSelectRv = null;
        target.windowSelectIndexBar = null;
        target.windowSelectTvSideBarHint = null;
        target.windowSelectLoadView = null;

        // Removing the listeners drops the references from these views back to the window.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewButton0.setOnClickListener(null);
        viewButton0 = null;
        viewButton1.setOnClickListener(null);
        viewButton1 = null;
    }
}
