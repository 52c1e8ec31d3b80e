/*
 * Binds GroupManagersActivity's edit label and manager list to their views and sends clicks on the
 * edit and back buttons, through debouncing listeners, to the activity's onViewClicked. The two
 * clickable views are kept so unbind can remove their listeners; unbind throws if called a second
 * time.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GroupManagersActivity_ViewBinding implements Unbinder {
    private GroupManagersActivity target;

    private View viewBtnEdit;

    private View viewBtnBack;

    @UiThread
    public GroupManagersActivity_ViewBinding(GroupManagersActivity target) {
        // Searches from the window's decor view, so both ids must be in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupManagersActivity_ViewBinding(final GroupManagersActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
        target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", TextView.class);
        viewBtnEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The list view has no click handler, so only its field is set and no view reference is
        // kept for unbind.
        target.rvManagers = Utils.findRequiredViewAsType(source, R.id.rv_managers, "field 'rvManagers'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupManagersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnEdit = null;
        target.rvManagers = null;

        // Clearing the listeners stops these views from calling onViewClicked once the activity's
        // fields are null.
        viewBtnEdit.setOnClickListener(null);
        viewBtnEdit = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
