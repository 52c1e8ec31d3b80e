/*
 * Concrete binding for the use-coupon layout, built over a RelativeLayout root. One mapBindings
 * pass fills five slots: the root, a LinearLayout that has no entry in the id map and is kept
 * privately, and the three views the parent exposes. With no variables, rebinding only sets and
 * clears one dirty flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class ActivityLotteryUseCouponBindingImpl extends ActivityLotteryUseCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 has no entry here; it belongs to the view kept below as emptyContent2.
    sViewsWithIds.put(com.melvitra.kcwc.R.id.empty_content, 2);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.refresh, 3);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.data_list, 4);
  }

  @NonNull
  private final RelativeLayout root;

  /**
   * Held apart from the parent's emptyContent, which is the view with id empty_content in slot 2.
   */
  @NonNull
  private final LinearLayout emptyContent2;

  public ActivityLotteryUseCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: the root at 0, the unmapped LinearLayout at 1, and the ids at 2 to 4.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityLotteryUseCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[4]
        , (android.view.View) bindings[2]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        );
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    this.emptyContent2 = (LinearLayout) bindings[1];
    // As with the root, this view's tag is cleared so the layout's binding tag does not stay on
    // it.
    this.emptyContent2.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules a rebind, so hasPendingBindings is true right after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // pending-change bits; all set until the first invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
