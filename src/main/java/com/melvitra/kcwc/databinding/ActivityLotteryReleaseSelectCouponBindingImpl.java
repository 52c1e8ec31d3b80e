/*
 * Concrete binding for the coupon-selection layout. Construction finds five id-bearing views plus
 * the root in one pass, hands them to the parent and tags the root with this binding. With no
 * variables or observed fields, the rebind cycle is only a flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings checks it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityLotteryReleaseSelectCouponBindingImpl extends ActivityLotteryReleaseSelectCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers 1 to 5 index into the bindings array, and slot 0 stays for the root view.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_layout, 1);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_bar_back, 2);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_bar_text, 3);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_function_btn, 4);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.fragment_container, 5);
  }

  @NonNull
  private final LinearLayout root;

  public ActivityLotteryReleaseSelectCouponBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
      // The count of 6 covers the root plus five mapped ids; for example, fragment_container lands
      // at index 5.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityLotteryReleaseSelectCouponBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts go by slot: index 5 is the FrameLayout and index 1 is the RelativeLayout title
    // row, matching the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageButton) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (com.melvitra.kcwc.view.FunctionView) bindings[4]
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // This runs after the root's tag is cleared, so this binding becomes the root's tag.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it right away.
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
