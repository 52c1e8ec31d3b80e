/*
 * Wires GroupScanCodeConfirmActivity to its layout. It looks up the three views into the
 * activity's fields and routes clicks on the back and confirm buttons to onViewClicked. unbind
 * undoes this by clearing the fields and listeners, and may run only once.
 */
package com.melvitra.kcwc.groupchat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GroupScanCodeConfirmActivity_ViewBinding implements Unbinder {
    private GroupScanCodeConfirmActivity target;

    private View backView;
    private View confirmView;

    @UiThread
    public GroupScanCodeConfirmActivity_ViewBinding(GroupScanCodeConfirmActivity target) {
        // Binds against the window's decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupScanCodeConfirmActivity_ViewBinding(final GroupScanCodeConfirmActivity target,
                                                    View source) {
        this.target = target;

        View view;
        // Each lookup fails when the id is absent or the view has another type; the description
        // string names the field in that error.
        target.ivGroupCover = Utils.findRequiredViewAsType(source, R.id.iv_group_cover, "field 'ivGroupCover'",
                                              ImageView.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'",
                                            TextView.class);
        target.tvGroupMemberCount = Utils.findRequiredViewAsType(source, R.id.tv_group_member_count,
                                                    "field 'tvGroupMemberCount'", TextView.class);
        // The button views are kept so unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        // The debouncing listener drops clicks that arrive before the previous one has settled, so
        // a quick double tap on confirm sends one join request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupScanCodeConfirmActivity target = this.target;
        // A second unbind throws, because the first one nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGroupCover = null;
        target.tvGroupName = null;
        target.tvGroupMemberCount = null;

        backView.setOnClickListener(null);
        backView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
