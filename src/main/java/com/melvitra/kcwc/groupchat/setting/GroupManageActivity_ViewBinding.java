/*
 * Connects GroupManageActivity to its layout: each constructor looks up the invite-affirm image
 * and the back, group-manager and change-owner buttons. It stores the invite-affirm image in the
 * activity's field and routes all four clicks through a debouncing listener to the activity's
 * onViewClicked. The clickable views are kept in fields so unbind can detach them later; unbind
 * must come after construction and may run only once.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

/**
 * 群主管理
 */

public class GroupManageActivity_ViewBinding implements Unbinder {
    private GroupManageActivity target;

    private View viewBtnInviteAffirm;

    private View viewBtnBack;

    private View viewBtnGroupManager;

    private View viewBtnChangeGroupOwner;

    @UiThread
    public GroupManageActivity_ViewBinding(GroupManageActivity target) {
        // Uses the window's decor view as the search root, so every bound id must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupManageActivity_ViewBinding(final GroupManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws instead of returning null when the id is missing, so a layout
        // without this view fails here at binding time.
        view = Utils.findRequiredView(source, R.id.btn_invite_affirm, "field 'btnInviteAffirm' and method 'onViewClicked'");
        target.btnInviteAffirm = Utils.castView(view, R.id.btn_invite_affirm, "field 'btnInviteAffirm'", ImageView.class);
        viewBtnInviteAffirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_group_manager, "method 'onViewClicked'");
        viewBtnGroupManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_change_group_owner, "method 'onViewClicked'");
        viewBtnChangeGroupOwner = view;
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
        GroupManageActivity target = this.target;
        // A second unbind finds target already null and throws, which guards against clearing the
        // bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnInviteAffirm = null;

        // Listeners are removed before the references are dropped so these views stop holding
        // callbacks into the activity.
        viewBtnInviteAffirm.setOnClickListener(null);
        viewBtnInviteAffirm = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnGroupManager.setOnClickListener(null);
        viewBtnGroupManager = null;
        viewBtnChangeGroupOwner.setOnClickListener(null);
        viewBtnChangeGroupOwner = null;
    }
}
