/*
 * Connects AddFriendDiscoverUserItemView to its inflated row. The constructor looks up each
 * annotated view under source and fails with the quoted field description if an id is missing or
 * has the wrong type. It wires the attention button's clicks to onViewClicked through a debouncing
 * listener and resolves the highlight colour. unbind() may run only once: it nulls the view
 * fields, detaches the click listener, and throws if the bindings were already cleared.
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
import com.melvitra.kcwc.view.FlowLayout;

public class AddFriendDiscoverUserItemView_ViewBinding implements Unbinder {
  private AddFriendDiscoverUserItemView target;

  private View attentionView;

  @UiThread
  public AddFriendDiscoverUserItemView_ViewBinding(AddFriendDiscoverUserItemView target) {
    // The row inflates into itself, so the target view is also the root that the views are
    // searched under.
    this(target, target);
  }

  @UiThread
  public AddFriendDiscoverUserItemView_ViewBinding(final AddFriendDiscoverUserItemView target,
      View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", SimpleDraweeView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCarLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_logo, "field 'ivCarLogo'", ImageView.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", LinearLayout.class);
    // One lookup serves three uses: the cast field, the attentionView reference that unbind()
    // needs, and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onViewClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", CustomTextView.class);
    attentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.layoutTags = Utils.findRequiredViewAsType(source, R.id.layout_tags, "field 'layoutTags'", FlowLayout.class);
    target.tvProfile = Utils.findRequiredViewAsType(source, R.id.tv_profile, "field 'tvProfile'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // ContextCompat.getColor resolves the colour against the source view's context. c_highLight is
    // a plain int, so unbind() leaves it as it is.
    target.c_highLight = ContextCompat.getColor(source.getContext(), R.color.bg_10);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendDiscoverUserItemView target = this.target;
    // Clearing target first makes a second unbind() fail at once instead of nulling the fields
    // twice.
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

    attentionView.setOnClickListener(null);
    attentionView = null;
  }
}
