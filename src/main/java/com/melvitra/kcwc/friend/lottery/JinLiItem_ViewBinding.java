/*
 * Connects a JinLiItem to the child views inside it and later disconnects them. The constructor
 * finds each view by id in the source view and stores it in the matching field of the item. unbind
 * sets those fields back to null and may run only once per binding object.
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

public class JinLiItem_ViewBinding implements Unbinder {
  private JinLiItem target;

  @UiThread
  public JinLiItem_ViewBinding(JinLiItem target) {
    // With no separate source, the item itself is searched, which works because the item inflates
    // its layout into itself.
    this(target, target);
  }

  @UiThread
  public JinLiItem_ViewBinding(JinLiItem target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing from source or
    // the view has another type.
    target.itemCover = Utils.findRequiredViewAsType(source, R.id.item_cover, "field 'itemCover'", SimpleDraweeView.class);
    target.itemTitle = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'itemTitle'", TextView.class);
    target.itemValue = Utils.findRequiredViewAsType(source, R.id.item_value, "field 'itemValue'", TextView.class);
    target.item_action_logo = Utils.findRequiredViewAsType(source, R.id.item_action_logo, "field 'item_action_logo'", ImageView.class);
    target.itemLog = Utils.findRequiredViewAsType(source, R.id.item_log, "field 'itemLog'", TextView.class);
    target.itemAction = Utils.findRequiredViewAsType(source, R.id.item_action, "field 'itemAction'", TextView.class);
    target.itemValueKay = Utils.findRequiredViewAsType(source, R.id.item_value_kay, "field 'itemValueKay'", TextView.class);
    target.itemCoverLayTv = Utils.findRequiredViewAsType(source, R.id.item_cover_lay_tv, "field 'itemCoverLayTv'", TextView.class);
    target.itemCoverLay = Utils.findRequiredView(source, R.id.item_cover_lay, "field 'itemCoverLay'");
  }

  @Override
  @CallSuper
  public void unbind() {
    JinLiItem target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemCover = null;
    target.itemTitle = null;
    target.itemValue = null;
    target.item_action_logo = null;
    target.itemLog = null;
    target.itemAction = null;
    target.itemValueKay = null;
    target.itemCoverLayTv = null;
    target.itemCoverLay = null;
  }
}
