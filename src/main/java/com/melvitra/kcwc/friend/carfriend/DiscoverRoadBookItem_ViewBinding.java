/*
 * Connects DiscoverRoadBookItem's annotated view fields to the views in its inflated layout and
 * later clears them. The constructor resolves every id once against a source view and stores the
 * results in the item's fields. unbind nulls those fields again and can run only once per binding.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public class DiscoverRoadBookItem_ViewBinding implements Unbinder {
  private DiscoverRoadBookItem target;

  @UiThread
  public DiscoverRoadBookItem_ViewBinding(DiscoverRoadBookItem target) {
    // Uses the item itself as the root to search, since the layout is inflated into it.
    this(target, target);
  }

  @UiThread
  public DiscoverRoadBookItem_ViewBinding(DiscoverRoadBookItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type; the
    // quoted name is used in that error message.
    target.mAvatarSdvOval = Utils.findRequiredViewAsType(source, R.id.avatarSdv_oval, "field 'mAvatarSdvOval'", OvalImageView.class);
    target.mRoadTimeKey = Utils.findRequiredViewAsType(source, R.id.road_time_key, "field 'mRoadTimeKey'", TextView.class);
    target.mRoadTime = Utils.findRequiredViewAsType(source, R.id.road_time, "field 'mRoadTime'", TextView.class);
    // The field type is plain View, so this lookup needs no cast.
    target.mRoadGap = Utils.findRequiredView(source, R.id.road_gap, "field 'mRoadGap'");
    target.mRoadTitle = Utils.findRequiredViewAsType(source, R.id.road_title, "field 'mRoadTitle'", TextView.class);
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
    DiscoverRoadBookItem target = this.target;
    // A second unbind fails here instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the item from pointing at its child views after teardown.
    target.mAvatarSdvOval = null;
    target.mRoadTimeKey = null;
    target.mRoadTime = null;
    target.mRoadGap = null;
    target.mRoadTitle = null;
    target.mDiscoverLogo = null;
    target.mCreatorNameTv = null;
    target.mHeadLayout = null;
    target.mNameTv = null;
    target.mDateTv = null;
    target.mInfoTv = null;
  }
}
