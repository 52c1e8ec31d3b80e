/*
 * Looks up nine child views of a DiscoverActivityItem by resource id and stores them in that
 * item's fields, then sets those fields back to null on unbind. The two-argument constructor
 * searches any given source view. The one-argument form searches the item itself. Each binding can
 * be unbound once only, because unbind drops its target reference before clearing the fields.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class DiscoverActivityItem_ViewBinding implements Unbinder {
  /**
   * Holds the item being filled until unbind runs. A null value here marks the binding as already
   * cleared.
   */
  private DiscoverActivityItem target;

  @UiThread
  public DiscoverActivityItem_ViewBinding(DiscoverActivityItem target) {
    // Uses the item as its own source, so the views must already be inflated inside it before this
    // runs.
    this(target, target);
  }

  @UiThread
  public DiscoverActivityItem_ViewBinding(DiscoverActivityItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // description becomes part of that error, so the layout must contain all nine ids with
    // matching view classes.
    target.mAvatarSdvOval = Utils.findRequiredViewAsType(source, R.id.avatarSdv_oval, "field 'mAvatarSdvOval'", OvalImageView.class);
    target.mRecruitListLL = Utils.findRequiredViewAsType(source, R.id.recruitListLL, "field 'mRecruitListLL'", LinearLayout.class);
    target.mRecruitLl = Utils.findRequiredViewAsType(source, R.id.recruitLl, "field 'mRecruitLl'", LinearLayout.class);
    target.mDiscoverLogo = Utils.findRequiredViewAsType(source, R.id.discover_logo, "field 'mDiscoverLogo'", SimpleDraweeView.class);
    target.mCreatorNameTv = Utils.findRequiredViewAsType(source, R.id.creatorNameTv, "field 'mCreatorNameTv'", TextView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'mNameTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.dateTv, "field 'mDateTv'", TextView.class);
    target.mInfoTv = Utils.findRequiredViewAsType(source, R.id.infoTv, "field 'mInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverActivityItem target = this.target;
    // A second unbind fails here instead of silently writing nulls again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard trips even if clearing a field were
    // to fail partway.
    this.target = null;

    target.mAvatarSdvOval = null;
    target.mRecruitListLL = null;
    target.mRecruitLl = null;
    target.mDiscoverLogo = null;
    target.mCreatorNameTv = null;
    target.mHeadLayout = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mInfoTv = null;
  }
}
