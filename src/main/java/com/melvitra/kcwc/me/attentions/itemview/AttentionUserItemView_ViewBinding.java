/*
 * Connects AttentionUserItemView's fields to views found in a source view, and clears them again
 * later. The constructor looks up each id and throws, naming the field, if a view is missing or
 * has the wrong type. The layout must therefore contain every id listed. unbind nulls all the
 * fields and can succeed only once.
 */
package com.melvitra.kcwc.me.attentions.itemview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

public class AttentionUserItemView_ViewBinding implements Unbinder {
  private AttentionUserItemView target;

  @UiThread
  public AttentionUserItemView_ViewBinding(AttentionUserItemView target) {
    // The view itself is the source, so the ids are searched for among its own inflated children.
    this(target, target);
  }

  @UiThread
  public AttentionUserItemView_ViewBinding(AttentionUserItemView target, View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    target.btnAttention = Utils.findRequiredViewAsType(source, R.id.btn_attention, "field 'btnAttention'", CustomTextView.class);
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
      // divider is looked up as a plain View, with no type check.
      target.divider = Utils.findRequiredView(source,R.id.divider,"field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionUserItemView target = this.target;
    // target is set to null right after this check, so a second unbind throws
    // IllegalStateException.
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
    target.tvAddress = null;
      target.divider = null;
  }
}
