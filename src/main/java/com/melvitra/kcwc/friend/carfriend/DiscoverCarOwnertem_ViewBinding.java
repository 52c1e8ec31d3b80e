/*
 * Looks up the 24 bound views of a DiscoverCarOwnertem by resource id, assigns them to its fields,
 * and sets them to null on unbind. The one-argument constructor searches the item itself, which is
 * how ButterKnife.bind(this) in the item's init reaches it after the layout is inflated. bindData
 * and onClick use these fields directly, so they work only between construction and unbind. Each
 * binding object can be unbound once only.
 */
package com.melvitra.kcwc.friend.carfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.OvalImageView;

public class DiscoverCarOwnertem_ViewBinding implements Unbinder {
  /**
   * Holds the card being filled until unbind runs. A null value here means the fields have already
   * been cleared.
   */
  private DiscoverCarOwnertem target;

  @UiThread
  public DiscoverCarOwnertem_ViewBinding(DiscoverCarOwnertem target) {
    // The card serves as both target and source, so the card's children must already exist when
    // this constructor runs.
    this(target, target);
  }

  @UiThread
  public DiscoverCarOwnertem_ViewBinding(DiscoverCarOwnertem target, View source) {
    // Every lookup below is independent, so their order does not matter. Each throws if its id is
    // missing or its view has another class, and the quoted field description names the field in
    // that error. The layout must therefore supply all 24 ids.
    this.target = target;

    target.mAvatarSdvOval = Utils.findRequiredViewAsType(source, R.id.avatarSdv_oval, "field 'mAvatarSdvOval'", OvalImageView.class);
    target.mCarListLL = Utils.findRequiredViewAsType(source, R.id.carListLL, "field 'mCarListLL'", LinearLayout.class);
    target.mCarLl = Utils.findRequiredViewAsType(source, R.id.carLl, "field 'mCarLl'", LinearLayout.class);
    target.mActivityNameTv = Utils.findRequiredViewAsType(source, R.id.activityNameTv, "field 'mActivityNameTv'", TextView.class);
    target.mActivityLl = Utils.findRequiredViewAsType(source, R.id.activityLl, "field 'mActivityLl'", LinearLayout.class);
    target.mFriendCycleTv = Utils.findRequiredViewAsType(source, R.id.friendCycleTv, "field 'mFriendCycleTv'", TextView.class);
    target.mCardFriendDiscoverMark = Utils.findRequiredViewAsType(source, R.id.card_friend_discover_mark, "field 'mCardFriendDiscoverMark'", RelativeLayout.class);
    target.mDiscoverLogo = Utils.findRequiredViewAsType(source, R.id.discover_logo, "field 'mDiscoverLogo'", SimpleDraweeView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.headLayout, "field 'mHeadLayout'", RelativeLayout.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'mNameTv'", TextView.class);
    target.mOnlineTv = Utils.findRequiredViewAsType(source, R.id.onlineTv, "field 'mOnlineTv'", TextView.class);
    target.mOfflineTv = Utils.findRequiredViewAsType(source, R.id.offlineTv, "field 'mOfflineTv'", TextView.class);
    target.mSexIv = Utils.findRequiredViewAsType(source, R.id.sexIv, "field 'mSexIv'", ImageView.class);
    target.mAgeTv = Utils.findRequiredViewAsType(source, R.id.ageTv, "field 'mAgeTv'", TextView.class);
    target.mSexLl = Utils.findRequiredViewAsType(source, R.id.sexLl, "field 'mSexLl'", LinearLayout.class);
    target.mPositionTagLl = Utils.findRequiredViewAsType(source, R.id.positionTagLl, "field 'mPositionTagLl'", LinearLayout.class);
    target.mTagFl = Utils.findRequiredViewAsType(source, R.id.tagFl, "field 'mTagFl'", FlowLayout.class);
    target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'mAddressTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.distanceTv, "field 'mDistanceTv'", TextView.class);
    target.mItemActivityCover = Utils.findRequiredViewAsType(source, R.id.item_activity_cover, "field 'mItemActivityCover'", ImageView.class);
    target.mItemActivityScene = Utils.findRequiredViewAsType(source, R.id.item_activity_scene, "field 'mItemActivityScene'", TextView.class);
    target.mItemActivityTitle = Utils.findRequiredViewAsType(source, R.id.item_activity_title, "field 'mItemActivityTitle'", TextView.class);
    target.mItemCoverClose = Utils.findRequiredViewAsType(source, R.id.item_cover_close, "field 'mItemCoverClose'", ImageView.class);
    // This view is the whole-card click target that onClick matches by its id to open the activity
    // detail.
    target.item_discover_activity = Utils.findRequiredViewAsType(source, R.id.item_discover_activity, "field 'item_discover_activity'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverCarOwnertem target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above trips on any
    // repeat call.
    this.target = null;

    // After these assignments, any bindData call on this card dereferences null fields, so the
    // card must not be reused once unbound.
    target.mAvatarSdvOval = null;
    target.mCarListLL = null;
    target.mCarLl = null;
    target.mActivityNameTv = null;
    target.mActivityLl = null;
    target.mFriendCycleTv = null;
    target.mCardFriendDiscoverMark = null;
    target.mDiscoverLogo = null;
    target.mHeadLayout = null;
    target.mNameTv = null;
    target.mOnlineTv = null;
    target.mOfflineTv = null;
    target.mSexIv = null;
    target.mAgeTv = null;
    target.mSexLl = null;
    target.mPositionTagLl = null;
    target.mTagFl = null;
    target.mAddressTv = null;
    target.mDistanceTv = null;
    target.mItemActivityCover = null;
    target.mItemActivityScene = null;
    target.mItemActivityTitle = null;
    target.mItemCoverClose = null;
    target.item_discover_activity = null;
  }
}
