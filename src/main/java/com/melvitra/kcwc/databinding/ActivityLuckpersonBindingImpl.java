/*
 * Concrete binding for the luckperson layout. One mapBindings pass finds the root and the
 * RecyclerView, and the activity variable is accepted through setVariable or setActivity.
 * invalidateAll, hasPendingBindings and executeBindings share the dirty-flag word, and each reads
 * or writes it under a lock on this binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.friend.carplay.roadbook.detail.LuckpersonActivity;

public class ActivityLuckpersonBindingImpl extends ActivityLuckpersonBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.melvitra.kcwc.R.id.luckmoreRV, 1);
  }

  @NonNull
  private final LinearLayout root;

  public ActivityLuckpersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Two slots: the root at 0 and luckmoreRV at 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityLuckpersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[1]
        );
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2. Any nonzero value makes hasPendingBindings return true.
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
    // Only variable id 50 is accepted, and it is routed to setActivity. The cast throws
    // ClassCastException for a non-null value of another type, and any other id returns false.
    if (50 == variableId) {
      setActivity((LuckpersonActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable LuckpersonActivity Activity) {
    // Only stores the reference; it sets no dirty bit and requests no rebind.
    this.activity = Activity;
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
      // The copied flags are not used further. Clearing them is what ends the pending state.
      mDirtyFlags = 0;
    }
  }

  // pending-change bits; all set until the first invalidateAll
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
