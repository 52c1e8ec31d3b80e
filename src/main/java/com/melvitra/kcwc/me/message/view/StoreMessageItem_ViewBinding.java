/*
 * Binds six view fields of a StoreMessageItem to child views found by id and clears them again
 * through ButterKnife's Unbinder contract. The constructor does every lookup at once. unbind() may
 * run only once, because a second call throws.
 */
package com.melvitra.kcwc.me.message.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;

public class StoreMessageItem_ViewBinding implements Unbinder {
  private StoreMessageItem target;

  @UiThread
  public StoreMessageItem_ViewBinding(StoreMessageItem target) {
    // The one-argument form searches the item's own view tree, so the item must already hold its
    // inflated layout when this runs.
    this(target, target);
  }

  @UiThread
  public StoreMessageItem_ViewBinding(StoreMessageItem target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout mismatch therefore fails here, at construction, rather than at first use.
    target.mExternaltime = Utils.findRequiredViewAsType(source, R.id.externaltime, "field 'mExternaltime'", TextView.class);
    target.mMsgstoreAvatarIv = Utils.findRequiredViewAsType(source, R.id.msgstore_avatarIv, "field 'mMsgstoreAvatarIv'", SimpleDraweeView.class);
    target.mMsgstoreTitleTv = Utils.findRequiredViewAsType(source, R.id.msgstore_titleTv, "field 'mMsgstoreTitleTv'", TextView.class);
    target.mMsgstoreDescTv = Utils.findRequiredViewAsType(source, R.id.msgstore_descTv, "field 'mMsgstoreDescTv'", TextView.class);
    target.mMsgstoreCoverIv = Utils.findRequiredViewAsType(source, R.id.msgstore_coverIv, "field 'mMsgstoreCoverIv'", SimpleDraweeView.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'mLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMessageItem target = this.target;
    // The first unbind nulls target, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before clearing the item's fields.
    this.target = null;

    // Nulling the fields releases the item's references to its child views.
    target.mExternaltime = null;
    target.mMsgstoreAvatarIv = null;
    target.mMsgstoreTitleTv = null;
    target.mMsgstoreDescTv = null;
    target.mMsgstoreCoverIv = null;
    target.mLayout = null;
  }
}
