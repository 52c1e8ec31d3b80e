/*
 * Toggles two frames of the car-base layout in opposite directions from one Boolean: frameCarBase
 * follows the visible flag and frameCarHide gets its negation. mapBindings locates the views once
 * into a 24-slot array, and the constructor hands them to the base class by slot. setVisible and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings swaps the bits out
 * under the lock and applies both visibilities in one pass. No other view is touched by it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class CarBaseBindingImpl extends CarBaseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 23 are keyed by view id. Slots 0, 1 and 2 are absent here; they are the root and
    // the two frames whose tags the constructor clears.
    sViewsWithIds.put(R.id.user_logo, 3);
    sViewsWithIds.put(R.id.user_name, 4);
    sViewsWithIds.put(R.id.sexLl, 5);
    sViewsWithIds.put(R.id.sexIv, 6);
    sViewsWithIds.put(R.id.ageTv, 7);
    sViewsWithIds.put(R.id.user_address, 8);
    sViewsWithIds.put(R.id.user_company_position, 9);
    sViewsWithIds.put(R.id.use_time, 10);
    sViewsWithIds.put(R.id.no_car_like, 11);
    sViewsWithIds.put(R.id.no_car_purchase, 12);
    sViewsWithIds.put(R.id.step_buy_intent, 13);
    sViewsWithIds.put(R.id.car_purchase, 14);
    sViewsWithIds.put(R.id.care_car, 15);
    sViewsWithIds.put(R.id.competitor_car, 16);
    sViewsWithIds.put(R.id.step_borrow_intent, 17);
    sViewsWithIds.put(R.id.car_license_city, 18);
    sViewsWithIds.put(R.id.car_buy_purpose, 19);
    sViewsWithIds.put(R.id.step_exchange_intent, 20);
    sViewsWithIds.put(R.id.car_mark, 21);
    sViewsWithIds.put(R.id.frame_car_info, 22);
    sViewsWithIds.put(R.id.customer_car_info, 23);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public CarBaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 24 slots, indices 0 through 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private CarBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match sViewsWithIds. For example, ageText reads slot 7, the index stored for
    // R.id.ageTv.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[16]
        , (android.support.v7.widget.RecyclerView) bindings[23]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[22]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[5]
        , (com.melvitra.kcwc.potentialcustomertrack.ThreeFloorView) bindings[17]
        , (com.melvitra.kcwc.potentialcustomertrack.ThreeFloorView) bindings[13]
        , (com.melvitra.kcwc.potentialcustomertrack.ThreeFloorView) bindings[20]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    // The two frames are not in the id table; their tags are cleared once mapped, as is the root's
    // below.
    this.frameCarBase.setTag(null);
    this.frameCarHide.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first executeBindings applies both frames even while visible is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 28 is the only variable this binding takes. A non-null value that is not a Boolean fails
    // the cast.
    if (28 == variableId) {
      setVisible((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisible(@Nullable Boolean Visible) {
    this.mVisible = Visible;
    synchronized(this) {
      // 0x1 records a visible change; executeBindings treats it the same as 0x2.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean visible = mVisible;
    // Keeps its false default unless the mask below matches.
    boolean notVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {
        // a null flag counts as false, so the hidden frame shows
        notVisible = !ViewDataBinding.safeUnbox(visible);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With visible false, frameCarBase gets false and frameCarHide true; with true the two
        // swap. A null visible reaches the first call unchanged.
        com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.frameCarBase, visible);
        com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.frameCarHide, notVisible);
    }
  }
}
