/*
 * Shows or hides the root LinearLayout of the brand-favourite layout from the favourite flag; the
 * other views are located but never bound. Setters and invalidateAll record work as bits in
 * mDirtyFlags and call requestRebind. executeBindings later takes and clears those bits under the
 * same lock and passes the flag to ViewBindingAdapters.setVisible. The constructor ends with
 * invalidateAll, so the first pass runs even if setFavourite is never called.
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

public class BrandFavouriteBindingImpl extends BrandFavouriteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.frame_event, 1);
    sViewsWithIds.put(R.id.car_events, 2);
    sViewsWithIds.put(R.id.car_events_num, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Bit 0x1 marks a changed favourite flag and 0x2 a full invalidation. The all-ones start value
   * keeps hasPendingBindings true until the constructor resets it to 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BrandFavouriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 for mboundView0 plus the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BrandFavouriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, dropping any favourite bit. The 0x3 mask in executeBindings
        // covers both bits, so the pass runs the same either way.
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
    // Only variable id 28 is accepted. Any other id returns false and leaves the binding
    // unchanged.
    if (28 == variableId) {
      setFavourite((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFavourite(@Nullable Boolean Favourite) {
    this.mFavourite = Favourite;
    synchronized(this) {
      // Set under the lock because executeBindings reads and clears the flags under it.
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
      // Taking and clearing in one locked step lets a setter called during this pass set a new bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean favourite = mFavourite;

    // Runs when either bit is set. For example, after setFavourite alone the flags are 0x1, and
    // 0x1 & 0x3 is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {

        com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.mboundView0, favourite);
    }
  }
}
