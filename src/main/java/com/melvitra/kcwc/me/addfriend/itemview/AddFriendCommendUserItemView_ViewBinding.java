/*
 * Butter Knife binding for AddFriendCommendUserItemView. The constructor looks up each annotated
 * view by id in the source view, checks its type, stores it in the target's field, and wires the
 * follow button's click to onViewClicked. unbind nulls those fields and removes the click
 * listener, and may run only once for each binding.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

public class AddFriendCommendUserItemView_ViewBinding implements Unbinder {

    private AddFriendCommendUserItemView target;

    private View btnAttentionView;

    /**
     * Uses the target itself as the view to search, which matches ButterKnife.bind(this) in the
     * item view.
     */
    @UiThread
    public AddFriendCommendUserItemView_ViewBinding(AddFriendCommendUserItemView target) {
        this(target, target);
    }

    @UiThread
    public AddFriendCommendUserItemView_ViewBinding(AddFriendCommendUserItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type; the text names the field for that error.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        View view;
        // Kept in btnAttentionView so unbind can remove the listener later without needing the
        // target.
        view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
        target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", CustomTextView.class);
        btnAttentionView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap on the
        // follow button sends one event.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onViewClicked();
            }
        });
        target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
        target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        final AddFriendCommendUserItemView target = this.target;
        // A second unbind throws instead of silently doing nothing, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.ivVip = null;
        target.tvTitle = null;
        target.ivCarLogo = null;
        target.layoutTitle = null;
        target.btnAttention = null;
        target.layoutTags = null;
        target.tvProfile = null;
        target.divider = null;

        // Removing the listener drops the reference it holds to the target.
        btnAttentionView.setOnClickListener(null);
        btnAttentionView = null;
    }
}
