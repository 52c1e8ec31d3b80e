/*
 * Wires NormalItem's annotated view fields to the children of a source view, and clears them again
 * later. The constructor looks up each id and assigns the view to the matching field. unbind nulls
 * every field and drops the held target.
 */
package com.melvitra.kcwc.friend.lottery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class NormalItem_ViewBinding implements Unbinder {
  private NormalItem target;

  @UiThread
  public NormalItem_ViewBinding(NormalItem target) {
    // The one-argument form uses the item itself as the lookup root, which matches initView
    // inflating the children into the item.
    this(target, target);
  }

  @UiThread
  public NormalItem_ViewBinding(NormalItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. A layout edit that
    // drops or retypes a child therefore fails here at bind time, before bindData touches it.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", SimpleDraweeView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValue'", TextView.class);
    target.itemLog = Utils.findRequiredViewAsType(source, R.id.item_log, "field 'itemLog'", TextView.class);
    target.itemAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'itemAction'", TextView.class);
    target.itemValueKay = Utils.findRequiredViewAsType(source, R.id.item_value_kay, "field 'itemValueKay'", TextView.class);
    target.itemCoverLayTv = Utils.findRequiredViewAsType(source, R.id.item_cover_lay_tv, "field 'itemCoverLayTv'", TextView.class);
    // itemCoverLay is declared as a plain View, so this lookup has no type check.
    target.itemCoverLay = Utils.findRequiredView(source, R.id.item_cover_lay, "field 'itemCoverLay'");
    target.itemActionLogo = Utils.findRequiredViewAsType(source, R.id.item_action_logo, "field 'itemActionLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NormalItem target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;
    target.itemTitle = null;
    target.itemValue = null;
    target.itemLog = null;
    target.itemAction = null;
    target.itemValueKay = null;
    target.itemCoverLayTv = null;
    target.itemCoverLay = null;
    target.itemActionLogo = null;
  }
}
