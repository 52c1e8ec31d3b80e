/*
 * Shows or hides the root LinearLayout of the car-care layout from the visible flag; the other
 * views are only located, never bound. mapBindings fills an 8-slot array once. The constructor
 * passes slots 1 to 7 to the base class and keeps slot 0 as the root. setVisible and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings takes those bits under the lock
 * and applies the flag if any bit of 0x3 is set.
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

public class CarCareBindingImpl extends CarCareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers must agree with the casts in the private constructor; customerAskCars, for
    // example, reads slot 2.
    sViewsWithIds.put(R.id.frame_ask_30, 1);
    sViewsWithIds.put(R.id.customer_ask_cars, 2);
    sViewsWithIds.put(R.id.action_more_ask_price, 3);
    sViewsWithIds.put(R.id.frame_car_series, 4);
    sViewsWithIds.put(R.id.car_car_series, 5);
    sViewsWithIds.put(R.id.frame_car_brand, 6);
    sViewsWithIds.put(R.id.car_car_brand, 7);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public CarCareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private CarCareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is actionMoreAskPrice, carCarBrand, carCarSeries, customerAskCars, then the
    // three frames, so the slots run 3, 7, 5, 2, 1, 6, 4.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.support.v7.widget.RecyclerView) bindings[7]
        , (android.support.v7.widget.RecyclerView) bindings[5]
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[4]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR, since the full-invalidation bit already covers a pending
        // visible change.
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
    // Only id 28 is handled; the return value tells the caller whether the id belonged to this
    // binding.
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
      // Under the lock because executeBindings reads and clears the flags under it.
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

    // A pass after setVisible(false) sees flags 0x1, so it passes false for the root.
    if ((dirtyFlags & 0x3L) != 0) {

        com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.mboundView0, visible);
    }
  }
}
