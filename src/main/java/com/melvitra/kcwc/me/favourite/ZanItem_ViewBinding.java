/*
 * Binds ZanItem's seven view fields to child views by id and clears them again on unbind. The
 * one-argument constructor searches the item itself, and the two-argument one searches a given
 * source view. Each lookup is required: a missing id or a view of the wrong type throws during
 * construction, with the field name in the message.
 */
package com.melvitra.kcwc.me.favourite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.home.itemview.PostRootView;

public class ZanItem_ViewBinding implements Unbinder {
  private ZanItem target;

  @UiThread
  public ZanItem_ViewBinding(ZanItem target) {
    this(target, target);
  }

  @UiThread
  public ZanItem_ViewBinding(ZanItem target, View source) {
    this.target = target;

    // Field names here must match ZanItem's fields and ids; a field added to ZanItem with
    // @BindView also needs a line here and a matching null in unbind.
    target.mLayoutDynamic = Utils.findRequiredViewAsType(source, R.id.homecom_dynamic, "field 'mLayoutDynamic'", PostRootView.class);
    target.mShareNumTv = Utils.findRequiredViewAsType(source, R.id.homecom_shareNumTv, "field 'mShareNumTv'", TextView.class);
    target.mLikeTv = Utils.findRequiredViewAsType(source, R.id.homecom_liketv, "field 'mLikeTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.homecom_commentv, "field 'mCommentTv'", TextView.class);
    target.mVisibleTv = Utils.findRequiredViewAsType(source, R.id.homecom_visibleTv, "field 'mVisibleTv'", TextView.class);
    target.mTop = Utils.findRequiredViewAsType(source, R.id.stick_ll, "field 'mTop'", LinearLayout.class);
    target.mTime=Utils.findRequiredViewAsType(source,R.id.item_favourite_time,"field 'mTime'",TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZanItem target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so the binding keeps no reference to the item
    // afterwards.
    this.target = null;

    target.mLayoutDynamic = null;
    target.mShareNumTv = null;
    target.mLikeTv = null;
    target.mCommentTv = null;
    target.mVisibleTv = null;
    target.mTop = null;
    target.mTime=null;
  }
}
