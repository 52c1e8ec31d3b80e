/*
 * Connects GroupMembersActivity's annotated fields to views found under a root view, routes clicks
 * on the search box to onViewClicked, and reads the avatar radius from resources; unbind undoes
 * the field and listener setup.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class GroupMembersActivity_ViewBinding implements Unbinder {
    private GroupMembersActivity target;

    /**
     * Held so unbind can remove the click listener from the search box.
     */
    private View searchView;

    @UiThread
    public GroupMembersActivity_ViewBinding(GroupMembersActivity target) {
        // With no root given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMembersActivity_ViewBinding(final GroupMembersActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the etSearch field and the click binding; findRequiredView
        // throws if the layout lacks the view.
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
        searchView = view;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.gvMembers = Utils.findRequiredViewAsType(source, R.id.gv_members, "field 'gvMembers'", GridView.class);

        Context context = source.getContext();
        Resources res = context.getResources();
        // Converts the dp3 dimension to whole pixels for the avatar corner radius.
        target.avatarRadius = res.getDimensionPixelSize(R.dimen.dp3);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMembersActivity target = this.target;
        // Calling unbind a second time throws, because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.tvSearch = null;
        target.gvMembers = null;

        searchView.setOnClickListener(null);
        searchView = null;

    }
}
