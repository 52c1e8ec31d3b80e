/*
 * Fills the search-friend item view's fields with views looked up in a source view, and resolves a
 * highlight colour into c_highLight. The attention button's clicks are passed to
 * target.onViewClicked through a debouncing listener. unbind nulls the view fields and removes
 * that click listener, and a second unbind call throws.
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

public class AddFriendSeachFriendItemView_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, so a null value means the bindings are already cleared.
     */
    private AddFriendSeachFriendItemView target;

    /**
     * Kept apart from target.btnAttention so unbind can still detach the click listener after it
     * has nulled that field.
     */
    private View attentionView;

    @UiThread
    public AddFriendSeachFriendItemView_ViewBinding(AddFriendSeachFriendItemView target) {
        // Uses the item view itself as the root, so every lookup searches the item's own view
        // hierarchy.
        this(target, target);
    }

    @UiThread
    public AddFriendSeachFriendItemView_ViewBinding(final AddFriendSeachFriendItemView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // quoted field name goes into that error message.
        target.ivPic        = (SimpleDraweeView)Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        target.tvTitle      = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCarLogo    = (ImageView)Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
        target.layoutTitle  = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.layoutTags   = (LinearLayout)Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
        target.tvFans       = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvFollowed   = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
        target.divider      = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvTagSex     = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_tag_sex, "field 'tvTagSex'", TextView.class);
        target.tvTagCar     = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_tag_car, "field 'tvTagCar'", TextView.class);
        target.tvTagProfession = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_tag_profession, "field 'tvTagProfession'", TextView.class);
        target.tvTagCity    = (TextView)Utils.findRequiredViewAsType(source, R.id.tv_tag_city, "field 'tvTagCity'", TextView.class);
        target.ivVip        = (ImageView)Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);

        // The view is found once and used both for the typed field and as the listener's host, so
        // the description names both the field and the method that need it.
        View view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
        target.btnAttention = (CustomTextView)Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", CustomTextView.class);
        attentionView = view;
        // The debouncing listener filters out rapid repeat clicks before it calls onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });

        // The colour is read from the source view's context as a plain int, so unbind has nothing
        // to clear for it.
        target.c_highLight       = ContextCompat.getColor(source.getContext(), R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendSeachFriendItemView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The guard field is cleared before the view fields, so any later call hits the exception
        // above.
        this.target = null;

        target.ivPic            = null;
        target.tvTitle          = null;
        target.ivCarLogo        = null;
        target.layoutTitle      = null;
        target.layoutTags       = null;
        target.tvFans           = null;
        target.tvFollowed       = null;
        target.divider          = null;
        target.tvTagSex         = null;
        target.tvTagCar         = null;
        target.tvTagProfession  = null;
        target.tvTagCity        = null;
        target.ivVip            = null;
        target.btnAttention     = null;

        // Removing the listener drops the anonymous class's reference to the old target.
        attentionView.setOnClickListener(null);
        attentionView           = null;
    }
}
