/*
 * Concrete binding for item_discover_friend_car. The public constructor has mapBindings scan the
 * inflated tree into a twenty-five-slot array using the id table below. The private constructor
 * then casts each slot to its view type, passes it up, and keeps the root as a RelativeLayout.
 * With no variables and no observed fields, the rebind cycle only sets, reads and clears the dirty
 * flag under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class DiscoverFriendCarBindingImpl extends DiscoverFriendCarBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    // The casts in the private constructor read these slot numbers. For example, R.id.tagFl maps
    // to 24, the highest slot, which becomes tagFlow. R.id.onlineTv at 19 becomes onlineView,
    // while offlineTv at 20 becomes offlineView.
    viewsWithIds.put(R.id.headLayout, 1);
    viewsWithIds.put(R.id.avatarSdv_oval, 2);
    viewsWithIds.put(R.id.carLl, 3);
    viewsWithIds.put(R.id.carListLL, 4);
    viewsWithIds.put(R.id.activityLl, 5);
    viewsWithIds.put(R.id.activityNameTv, 6);
    viewsWithIds.put(R.id.friendCycleTv, 7);
    viewsWithIds.put(R.id.card_friend_discover_mark, 8);
    viewsWithIds.put(R.id.item_discover_activity, 9);
    viewsWithIds.put(R.id.item_activity_cover, 10);
    viewsWithIds.put(R.id.item_activity_scene, 11);
    viewsWithIds.put(R.id.item_activity_title, 12);
    viewsWithIds.put(R.id.item_cover_close, 13);
    viewsWithIds.put(R.id.discover_logo, 14);
    viewsWithIds.put(R.id.nameTv, 15);
    viewsWithIds.put(R.id.sexLl, 16);
    viewsWithIds.put(R.id.sexIv, 17);
    viewsWithIds.put(R.id.ageTv, 18);
    viewsWithIds.put(R.id.onlineTv, 19);
    viewsWithIds.put(R.id.offlineTv, 20);
    viewsWithIds.put(R.id.positionTagLl, 21);
    viewsWithIds.put(R.id.addressTv, 22);
    viewsWithIds.put(R.id.distanceTv, 23);
    viewsWithIds.put(R.id.tagFl, 24);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;
  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;
  public DiscoverFriendCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 equals the highest slot, 24, plus one for the root at slot 0. Adding an id with a larger
    // number requires raising this size too.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, viewsWithIds));
  }
  private DiscoverFriendCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0, so no observable fields are registered, which matches onFieldChange
    // below returning false.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[18]
        , (com.melvitra.kcwc.view.OvalImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[14]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[19]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[16]
        , (com.melvitra.kcwc.view.FlowLayout) bindings[24]
        );
    // Unlike the other discover item bindings here, the root is a RelativeLayout. The cast throws
    // ClassCastException if the layout's root element changes type.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules a pass that ends in executeBindings. It is called after the lock is
    // released.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
    
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the flag in one locked block means a concurrent invalidateAll either
    // lands before this read or leaves the flag set for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
