/*
 * Connects RecommendCategoryDialogFragment to its layout. The constructor looks up the close
 * button and both grids by id, stores them in the fragment's fields, and sends close clicks to
 * onViewClicked. unbind clears the fields and the click listener and may run only once per
 * binding.
 */
package com.melvitra.kcwc.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyGridView;

public class RecommendCategoryDialogFragment_ViewBinding implements Unbinder {
    private RecommendCategoryDialogFragment target;

    private View btnCloseView;

    @UiThread
    public RecommendCategoryDialogFragment_ViewBinding(final RecommendCategoryDialogFragment target, View source) {
        this.target = target;

        View view;
        // Fails at once with the given description if the layout lacks the view. The same holds
        // for both grids below.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
        btnCloseView = view;
        // The debouncing listener filters out rapid repeated taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.gvMain = Utils.findRequiredViewAsType(source, R.id.gv_main, "field 'gvMain'", MyGridView.class);
        target.gvCategory = Utils.findRequiredViewAsType(source, R.id.gv_category, "field 'gvCategory'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendCategoryDialogFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, because target is set to null
        // at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnClose = null;
        target.gvMain = null;
        target.gvCategory = null;

        // The close button is kept in its own field so its listener can be removed here after the
        // fragment's references are gone.
        btnCloseView.setOnClickListener(null);
        btnCloseView = null;

        this.target = null;
    }
}
