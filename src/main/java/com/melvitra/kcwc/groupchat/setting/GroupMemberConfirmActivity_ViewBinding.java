/*
 * Connects GroupMemberConfirmActivity to its layout: all eight annotated fields are filled from
 * the source view, and the back button, inviter avatar, inviter name and confirm button each get a
 * debouncing listener that calls the activity's onViewClicked. Those four clickable views are kept
 * in fields so unbind can detach their listeners; the count label, verify message, member grid and
 * tip are only assigned. Binding has to happen before the activity touches any of these fields.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CenterGridLayout;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * 确认群聊邀请界面
 */

public class GroupMemberConfirmActivity_ViewBinding implements Unbinder {
    private GroupMemberConfirmActivity target;

    private View viewBtnBack;

    private View viewIvInviterAvatar;

    private View viewTvInviterName;

    private View viewBtnConfirm;

    @UiThread
    public GroupMemberConfirmActivity_ViewBinding(GroupMemberConfirmActivity target) {
        // The decor view is the search root, so each bound id must be present in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupMemberConfirmActivity_ViewBinding(final GroupMemberConfirmActivity target,
            View source) {
        this.target = target;

        View view;
        // findRequiredView throws rather than returning null when an id is missing, so a
        // mismatched layout fails here at binding time.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_inviter_avatar, "field 'ivInviterAvatar' and method 'onViewClicked'");
        // castView fails with the field description if the found view is not an OvalImageView.
        target.ivInviterAvatar = Utils.castView(view, R.id.iv_inviter_avatar, "field 'ivInviterAvatar'", OvalImageView.class);
        viewIvInviterAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inviter_name, "field 'tvInviterName' and method 'onViewClicked'");
        target.tvInviterName = Utils.castView(view, R.id.tv_inviter_name, "field 'tvInviterName'", TextView.class);
        viewTvInviterName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handlers are looked up and cast in one step and are not kept for
        // unbind.
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvVerifyMsg = Utils.findRequiredViewAsType(source, R.id.tv_verify_msg, "field 'tvVerifyMsg'", TextView.class);
        target.layoutInvitedMembers = Utils.findRequiredViewAsType(source, R.id.layout_invited_members, "field 'layoutInvitedMembers'", CenterGridLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
        viewBtnConfirm = view;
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
        GroupMemberConfirmActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the activity no longer references its views after
        // unbinding.
        target.btnBack = null;
        target.ivInviterAvatar = null;
        target.tvInviterName = null;
        target.tvTotalCount = null;
        target.tvVerifyMsg = null;
        target.layoutInvitedMembers = null;
        target.tvTip = null;
        target.btnConfirm = null;

        // Each stored view has its listener removed, so none of them can call onViewClicked on the
        // released target.
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewIvInviterAvatar.setOnClickListener(null);
        viewIvInviterAvatar = null;
        viewTvInviterName.setOnClickListener(null);
        viewTvInviterName = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
