/*
 * Connects the announcement layout's views to fields on ModifyNoticeActivity. Clicks on submit,
 * cancel and back go to onViewClicked, which picks the action by view id. Required lookups fail
 * while binding if an id is missing or a view has a different type. The three clickable views are
 * kept so that unbind, which may run only once, can detach their listeners.
 */
package com.melvitra.kcwc.groupchat.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class ModifyNoticeActivity_ViewBinding implements Unbinder {
    private ModifyNoticeActivity target;

    private View viewBtnBack;

    private View viewBtnCancel;

    private View viewBtnSubmit;

    @UiThread
    public ModifyNoticeActivity_ViewBinding(ModifyNoticeActivity target) {
        // Searches from the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyNoticeActivity_ViewBinding(final ModifyNoticeActivity target, View source) {
        this.target = target;

        View view;
        // btn_submit is bound both as a field, because the activity changes its text and
        // visibility, and as a click target.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are filled by showPublisher once a notice with a publisher has loaded.
        target.ivPublisherAvatar = Utils.findRequiredViewAsType(source, R.id.iv_publisher_avatar, "field 'ivPublisherAvatar'", OvalImageView.class);
        target.tvPublisherName = Utils.findRequiredViewAsType(source, R.id.tv_publisher_name, "field 'tvPublisherName'", TextView.class);
        target.tvPublisherDate = Utils.findRequiredViewAsType(source, R.id.tv_publisher_date, "field 'tvPublisherDate'", TextView.class);
        target.etNotice = Utils.findRequiredViewAsType(source, R.id.et_notice, "field 'etNotice'", EditText.class);
        target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
        // The three constraint-layout Groups let setEditMode show or hide several views together
        // with one visibility call each.
        target.groupEdit = Utils.findRequiredViewAsType(source, R.id.group_edit, "field 'groupEdit'", Group.class);
        target.groupShow = Utils.findRequiredViewAsType(source, R.id.group_show, "field 'groupShow'", Group.class);
        target.groupPublisher = Utils.findRequiredViewAsType(source, R.id.group_publisher, "field 'groupPublisher'", Group.class);
        // Cancel and back get only listeners, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        viewBtnCancel = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyNoticeActivity target = this.target;
        // Clearing target first makes a repeated unbind fail this check instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field means the activity holds no view references after unbind.
        target.btnSubmit = null;
        target.ivPublisherAvatar = null;
        target.tvPublisherName = null;
        target.tvPublisherDate = null;
        target.etNotice = null;
        target.tvNotice = null;
        target.groupEdit = null;
        target.groupShow = null;
        target.groupPublisher = null;

        // Each listener captures the activity, so removing them releases it from the views.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
