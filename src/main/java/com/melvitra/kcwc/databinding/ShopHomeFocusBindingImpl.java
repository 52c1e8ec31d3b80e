/*
 * Maps the focus section's root and Banner into a two-slot array, keeps the root ConstraintLayout,
 * and accepts the holder under BR.focusItem. setFocusItem stores the holder, and executeBindings
 * consumes the dirty flags without touching any view, so no view changes during a binding pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.FocusBannerViewHolder;
import com.melvitra.kcwc.view.bannerview.Banner;

public class ShopHomeFocusBindingImpl extends ShopHomeFocusBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.focus_banner, 1);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Holds -1L until the constructor's invalidateAll sets it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ShopHomeFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ShopHomeFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No watched local fields; slot 1 becomes focusBanner.
    super(bindingComponent, root, 0
        , (Banner) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // With flags at 0x2 after this call, hasPendingBindings stays true until the first pass runs.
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
    // The layout's own focusItem id reaches setFocusItem here.
    if (BR.focusItem == variableId) {
      setFocusItem((FocusBannerViewHolder) variable);
    }
    else {
      // Other ids return false, telling the caller this binding has no such variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFocusItem(@Nullable FocusBannerViewHolder FocusItem) {
    this.mFocusItem = FocusItem;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and zeroing the flags is the whole pass; afterwards hasPendingBindings returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
