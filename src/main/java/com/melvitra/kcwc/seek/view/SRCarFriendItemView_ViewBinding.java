/*
 * ButterKnife binder for SRCarFriendItemView. The constructor looks up thirteen child views by id
 * into the target's fields and resolves its highlight color, and unbind nulls those view fields
 * but leaves the color. Failed lookups throw at bind time, so the layout must contain every id
 * listed.
 */
package com.melvitra.kcwc.seek.view;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

/**
 * SRCarFriendItemView
 */
public class SRCarFriendItemView_ViewBinding implements Unbinder {
    /**
     * The target whose fields are filled; unbind sets it to null to mark the binding cleared.
     */
    private SRCarFriendItemView target;

    @UiThread
    public SRCarFriendItemView_ViewBinding(SRCarFriendItemView target) {
        // With one argument, the target is also the view tree that is searched.
        this(target, target);
    }

    @UiThread
    public SRCarFriendItemView_ViewBinding(SRCarFriendItemView target, View source) {
        this.target = target;

        // Typed lookups also check the view's class, so replacing the drawee view with a plain
        // image view in the layout would fail here.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
        target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
        target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", LinearLayout.class);
        target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
        target.tvFollowed = Utils.findRequiredViewAsType(source, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
        // The divider is fetched untyped because its field is a plain View.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.tvTagSex = Utils.findRequiredViewAsType(source, R.id.tv_tag_sex, "field 'tvTagSex'", TextView.class);
        target.tvTagCar = Utils.findRequiredViewAsType(source, R.id.tv_tag_car, "field 'tvTagCar'", TextView.class);
        target.tvTagProfession = Utils.findRequiredViewAsType(source, R.id.tv_tag_profession, "field 'tvTagProfession'", TextView.class);
        target.tvTagCity = Utils.findRequiredViewAsType(source, R.id.tv_tag_city, "field 'tvTagCity'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);

        // The color is resolved through ContextCompat with the source's context.
        Context context = source.getContext();
        target.c_highLight = ContextCompat.getColor(context, R.color.bg_10);
    }

    @Override
    @CallSuper
    public void unbind() {
        SRCarFriendItemView target = this.target;
        // Calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field set in the constructor is cleared here, so a new view field needs a
        // line in both places.
        target.ivPic = null;
        target.tvTitle = null;
        target.ivCarLogo = null;
        target.layoutTitle = null;
        target.layoutTags = null;
        target.tvFans = null;
        target.tvFollowed = null;
        target.divider = null;
        target.tvTagSex = null;
        target.tvTagCar = null;
        target.tvTagProfession = null;
        target.tvTagCity = null;
        target.ivVip = null;
    }
}
