/*
 * Concrete binding for item_discover_friend_roadbook. The public constructor has mapBindings fill
 * a twelve-slot array from the id table below. The private constructor casts the slots to the
 * parent's view types, keeps slot 0 as a LinearLayout root, and marks the binding dirty. No
 * variables or observable fields exist, so executeBindings does nothing beyond clearing the flag
 * under the lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class DiscoverFriendRoadbookBindingImpl extends DiscoverFriendRoadbookBinding  {

  @Nullable
  private static final IncludedLayouts includedLayouts;

  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray viewsWithIds;
  static {
    includedLayouts = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.headLayout, 1);
    viewsWithIds.put(R.id.avatarSdv_oval, 2);
    // Slots follow the order the ids are listed, not the field order. road_time_key at 3 becomes
    // roadTimeKey and road_time at 4 becomes roadTime, which the private constructor passes the
    // other way round because its parameters list roadTime first.
    viewsWithIds.put(R.id.road_time_key, 3);
    viewsWithIds.put(R.id.road_time, 4);
    viewsWithIds.put(R.id.road_gap, 5);
    viewsWithIds.put(R.id.road_title, 6);
    viewsWithIds.put(R.id.discover_logo, 7);
    viewsWithIds.put(R.id.creatorNameTv, 8);
    viewsWithIds.put(R.id.nameTv, 9);
    viewsWithIds.put(R.id.dateTv, 10);
    viewsWithIds.put(R.id.infoTv, 11);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  // non-zero while a rebind is pending
  private long dirtyFlags = -1L;
  public DiscoverFriendRoadbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: the root at 0 and the eleven ids at 1 to 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsWithIds));
  }
  private DiscoverFriendRoadbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast to View at slot 5 succeeds for any view type, so road_gap may be any kind of view
    // in the layout.
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.OvalImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root's plain tag after mapBindings has read it. setRootTag then stores this
    // binding on the root so it can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
