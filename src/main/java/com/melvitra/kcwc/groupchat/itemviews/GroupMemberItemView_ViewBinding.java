/*
 * ButterKnife unbinder for GroupMemberItemView. The constructor finds the avatar, name, delete
 * button and divider in the source view, failing if one is missing or of the wrong type, and loads
 * the background colour and both paddings in pixels. It also routes delete-button clicks to the
 * target's onViewClicked through a debouncing listener. It keeps that button so unbind can detach
 * the listener later.
 */
package com.melvitra.kcwc.groupchat.itemviews;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

/**
 * PackageName : com.melvitra.kcwc.groupchat.itemviews
 */
public class GroupMemberItemView_ViewBinding implements Unbinder {


    private GroupMemberItemView target;

    /**
     * Kept apart from target.btnDelete so unbind can still remove the listener after it has
     * cleared the target's fields.
     */
    private View viewBtnDelete;

    @UiThread
    public GroupMemberItemView_ViewBinding(GroupMemberItemView target) {
        this(target, target);
    }

    @UiThread
    public GroupMemberItemView_ViewBinding(final GroupMemberItemView target, View source) {
        this.target = target;


        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", OvalImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        View view;
        // The same view backs both the field and the click method, so it is looked up once and
        // then cast.
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
        viewBtnDelete = view;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so one burst of
        // taps calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");

        Context context = source.getContext();
        Resources res = context.getResources();
        target.c_bg = ContextCompat.getColor(context, R.color.white);
        target.paddingH = res.getDimensionPixelSize(R.dimen.dp15);
        target.paddingV = res.getDimensionPixelSize(R.dimen.dp8);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupMemberItemView target = this.target;
        // A second call throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvName = null;
        target.btnDelete = null;
        target.divider = null;

        // Removing the listener stops later taps from calling onViewClicked on a view that is no
        // longer bound.
        viewBtnDelete.setOnClickListener(null);
        viewBtnDelete = null;
    }
}
