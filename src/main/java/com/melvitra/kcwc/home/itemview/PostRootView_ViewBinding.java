/*
 * Connects PostRootView's annotated fields to the children of its inflated layout and later
 * releases them. ButterKnife.bind in PostRootView.initView finds this class by name. The
 * constructor looks up each required child by id, checks it against the field's type, and fills
 * margins with dp15 in pixels. unbind nulls the same view fields and drops the target, so a second
 * unbind throws. margins is not cleared because it is a primitive.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.AvatarBadgeView;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

public class PostRootView_ViewBinding implements Unbinder {
    private PostRootView target;

    @UiThread
    public PostRootView_ViewBinding(PostRootView target) {
        // A custom view binds its own children, so the target also serves as the source view
        // searched for ids.
        this(target, target);
    }

    @UiThread
    public PostRootView_ViewBinding(PostRootView target, View source) {
        this.target = target;

        // Each required lookup throws with the quoted field description if the id is missing or
        // the view has another type, so a layout change shows up at bind time.
        target.comAvatarIv = Utils.findRequiredViewAsType(source, R.id.com_avatarIv, "field 'comAvatarIv'", AvatarBadgeView.class);
        target.comNicknameTv = Utils.findRequiredViewAsType(source, R.id.com_nicknameTv, "field 'comNicknameTv'", TextView.class);
        target.comSexIv = Utils.findRequiredViewAsType(source, R.id.com_sexIv, "field 'comSexIv'", ImageView.class);
        target.comAgeTv = Utils.findRequiredViewAsType(source, R.id.com_ageTv, "field 'comAgeTv'", TextView.class);
        target.comModelIv = Utils.findRequiredViewAsType(source, R.id.com_modelIv, "field 'comModelIv'", ImageView.class);
        target.comMasterIv = Utils.findRequiredViewAsType(source, R.id.com_masterIv, "field 'comMasterIv'", ImageView.class);
        target.comBrandLogoIv = Utils.findRequiredViewAsType(source, R.id.com_brandLogoIv, "field 'comBrandLogoIv'", SimpleDraweeView.class);
        target.comTimeTv = Utils.findRequiredViewAsType(source, R.id.com_timeTv, "field 'comTimeTv'", TextView.class);
        target.comAddfellowTv = Utils.findRequiredViewAsType(source, R.id.com_addfellowTv, "field 'comAddfellowTv'", CustomTextView.class);
        target.comMoreIv = Utils.findRequiredViewAsType(source, R.id.com_moreIv, "field 'comMoreIv'", ImageView.class);
        target.comContTv = Utils.findRequiredViewAsType(source, R.id.com_contTv, "field 'comContTv'", TextView.class);
        target.layoutMiddle = Utils.findRequiredViewAsType(source, R.id.layout_middle, "field 'layoutMiddle'", FrameLayout.class);
        target.distanceTv = Utils.findRequiredViewAsType(source, R.id.com_distancTv, "field 'distanceTv'", TextView.class);
        // sexLayout is declared as a plain View, so only presence is checked and no cast is
        // needed.
        target.sexLayout = Utils.findRequiredView(source, R.id.com_sexLayout, "field 'sexLayout'");
        target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
        target.tvPrivacyType = Utils.findRequiredViewAsType(source, R.id.tv_privacy_type, "field 'tvPrivacyType'", TextView.class);

        // The dimension is read through the source view's context, giving pixels for the current
        // screen density.
        Context context = source.getContext();
        Resources res = context.getResources();
        target.margins =  res.getDimensionPixelSize(R.dimen.dp15);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostRootView target = this.target;
        // Guard against a second unbind, since target is cleared below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes any later unbind call hit the guard above.
        this.target = null;

        target.comAvatarIv = null;
        target.comNicknameTv = null;
        target.comSexIv = null;
        target.comAgeTv = null;
        target.comModelIv = null;
        target.comMasterIv = null;
        target.comBrandLogoIv = null;
        target.comTimeTv = null;
        target.comAddfellowTv = null;
        target.comMoreIv = null;
        target.comContTv = null;
        target.layoutMiddle = null;
        target.distanceTv = null;
        target.sexLayout = null;
        target.layoutTags = null;
        target.tvPrivacyType = null;
    }
}
