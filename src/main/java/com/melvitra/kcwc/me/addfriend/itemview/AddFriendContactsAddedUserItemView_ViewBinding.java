/*
 * Butter Knife binding for AddFriendContactsAddedUserItemView. The constructor finds and
 * type-checks each annotated view in the source, stores it in the target, wires the follow button
 * to onViewClicked, and resolves the highlight colour. unbind nulls the view fields and removes
 * the click listener, and can run only once.
 */
package com.melvitra.kcwc.me.addfriend.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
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

public class AddFriendContactsAddedUserItemView_ViewBinding implements Unbinder {

    private AddFriendContactsAddedUserItemView target;

    private View btnAttentionView;

    @UiThread
    public AddFriendContactsAddedUserItemView_ViewBinding(
            AddFriendContactsAddedUserItemView target) {
        // Searches the target itself, matching ButterKnife.bind(this) in the item view.
        this(target, target);
    }

    @UiThread
    public AddFriendContactsAddedUserItemView_ViewBinding(AddFriendContactsAddedUserItemView target,
                                                          View source) {
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        View view;
        // Stored in btnAttentionView so unbind can remove the listener afterwards.
        view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
        target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'",
                CustomTextView.class);
        btnAttentionView = view;
        // Debouncing suppresses rapid repeated clicks on the follow button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View clickedView) {
                target.onViewClicked();
            }
        });
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        // ContextCompat.getColor resolves the colour in a way that works on both old and new
        // Android API levels; the value is an int and unbind leaves it in place.
        target.c_highLight = ContextCompat.getColor(source.getContext(), R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        final AddFriendContactsAddedUserItemView target = this.target;
        // Throws on a second call because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.ivVip = null;
        target.tvTitle = null;
        target.ivCarLogo = null;
        target.layoutTitle = null;
        target.btnAttention = null;
        target.tvDesc = null;
        target.divider = null;

        // Clearing the listener releases its reference to the target.
        btnAttentionView.setOnClickListener(null);
        btnAttentionView = null;
    }
}
