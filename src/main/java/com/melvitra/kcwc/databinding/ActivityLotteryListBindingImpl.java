/*
 * Concrete binding for the lottery list layout. It finds the six id-bearing views in one walk of
 * the tree, passes them to the abstract parent and registers itself on the root. The layout has no
 * variables or observed fields, so the rebind cycle only moves a single dirty bit: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityLotteryListBindingImpl extends ActivityLotteryListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ids
   * use slots 1 to 6.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_layout, 1);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_bar_back, 2);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_jinli, 3);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_lottery, 4);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.title_function_btn, 5);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.vp_content, 6);
  }

  @NonNull
  private final LinearLayout root;

  public ActivityLotteryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the tree once and fills a 7-element array: the root at index 0 plus the
      // six ids listed in sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityLotteryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because nothing in this layout is observed. Each cast relies on
    // its slot holding the view type declared in the layout.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[2]
        , (com.melvitra.kcwc.view.FunctionView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.support.v4.view.ViewPager) bindings[6]
        );
    this.root = (LinearLayout) bindings[0];
    // The root's tag is cleared, and setRootTag then stores this binding on the root so
    // DataBindingUtil can find it from the root view later.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first rebind.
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
      // Clearing the flags is the whole pass. Afterwards hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }

  // pending-change bits; all set until the first invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
