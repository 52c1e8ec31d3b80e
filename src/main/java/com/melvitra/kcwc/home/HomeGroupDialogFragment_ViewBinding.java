/*
 * Binds HomeGroupDialogFragment's views: it finds the close and edit buttons and both grids in the
 * source view, and sends clicks on either button to onViewClicked through a debouncing listener.
 * unbind nulls the fields and clears the listeners, and can run only once.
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

public class HomeGroupDialogFragment_ViewBinding implements Unbinder {
    private HomeGroupDialogFragment target;

    /**
     * The button views are kept here so unbind can clear their listeners after the target's fields
     * are already nulled.
     */
    private View viewBtnClose;

    private View viewBtnEdit;

    @UiThread
    public HomeGroupDialogFragment_ViewBinding(final HomeGroupDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent, and the description names the field and
        // method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onViewClicked'");
        target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", TextView.class);
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gvDefaultGroup = Utils.findRequiredViewAsType(source, R.id.gv_default_group, "field 'gvDefaultGroup'", MyGridView.class);
        target.gvMyGroup = Utils.findRequiredViewAsType(source, R.id.gv_my_group, "field 'gvMyGroup'", MyGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeGroupDialogFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnClose = null;
        target.btnEdit = null;
        target.gvDefaultGroup = null;
        target.gvMyGroup = null;

        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
    }
}
