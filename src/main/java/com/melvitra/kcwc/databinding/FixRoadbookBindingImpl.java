/*
 * Resolves the fix-roadbook popup's views once, at construction, and tracks pending work in a
 * dirty-flag word. The public constructor has mapBindings fill a four-slot array. The private
 * constructor casts those slots into the parent's fields, tags the root and calls invalidateAll,
 * which sets a non-zero flag and schedules a rebind. executeBindings later reads and clears the
 * flags under the same lock that hasPendingBindings uses.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.punch.model.NoPowerPopup;

public class FixRoadbookBindingImpl extends FixRoadbookBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the bindings array: bg to 1, fixroadbook_tv to 2, ok to 3.
   * Slot 0 is the root, which is why mapBindings is asked for 4 slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.fixroadbook_tv, 2);
    sViewsWithIds.put(R.id.ok, 3);
  }

  /**
   * Begins at -1, every bit set, until invalidateAll replaces it with 0x2L. It is read and written
   * only under this object's monitor.
   */
  private long mDirtyFlags = -1L;

  public FixRoadbookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Slot indexes must match sViewsWithIds. For example, R.id.ok was put at 3, so bindings[3]
   * becomes okButton; a mismatched index throws ClassCastException here.
   */
  private FixRoadbookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.CustomeLinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        );
    // initialize components
    this.rootLayout.setTag(null);
    // Links this binding to the root view so the library can find it from that view. This happens
    // before invalidateAll schedules the first rebind.
    setRootTag(root);
    // currently, mark all dirty flag in constructor
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is set under the lock, but requestRebind runs outside it, so scheduling never holds
    // this monitor.
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Right after construction the word is 0x2L, so this returns true until executeBindings clears
    // it to 0.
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
    // Only id 50 is handled. A value of another type throws ClassCastException; any other id
    // changes nothing and returns false.
    if (50 == variableId) {
        setFixRoadbookInfo((NoPowerPopup) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFixRoadbookInfo(@Nullable NoPowerPopup FixRoadbookInfo) {
    // Only stores the reference; no flag is set and no rebind is requested.
    this.fixRoadbookInfo = FixRoadbookInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no observed fields exist and none is ever reported as changed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Copying and zeroing happen in one locked step, so hasPendingBindings reports false
        // afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
