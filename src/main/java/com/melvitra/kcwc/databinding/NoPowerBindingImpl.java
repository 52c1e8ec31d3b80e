/*
 * Resolves the no-power popup's views at construction and keeps one dirty-flag word. mapBindings
 * fills four slots from the id table, and the private constructor casts them into the parent's
 * fields. It then tags the root and calls invalidateAll, which sets the flag and requests a
 * rebind. executeBindings clears the word under the same lock hasPendingBindings reads, and the
 * setter only stores the popup.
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

public class NoPowerBindingImpl extends NoPowerBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot table: bg 1, content 2, ok 3, with slot 0 for the root, so mapBindings is asked for 4
   * slots.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.ok, 3);
  }

  /**
   * Holds -1 only until invalidateAll writes 0x2L; it is guarded by this object's monitor.
   */
  private long mDirtyFlags = -1L;

  public NoPowerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Each index must match the table. For example, content was put at 2, so bindings[2] is cast to
   * TextView and becomes contentText.
   */
  private NoPowerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.CustomeLinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        );
    // initialize components
    this.rootLayout.setTag(null);
    // Ties this binding to the root view before the first rebind is scheduled.
    setRootTag(root);
    // currently, mark all dirty flag in constructor
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag write is locked; requestRebind follows outside the monitor.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from construction, when the word is 0x2L, until executeBindings zeroes it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Handles id 50 only. A wrong value type throws ClassCastException; any other id returns false
    // and leaves state alone.
    if (50 == variableId) {
        setPunchNoPowerInfo((NoPowerPopup) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPunchNoPowerInfo(@Nullable NoPowerPopup PunchNoPowerInfo) {
    // Stores the reference; no dirty bit or rebind request follows.
    this.punchNoPowerInfo = PunchNoPowerInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With localFieldCount 0 there are no observed fields to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Takes and zeroes the flags in one locked step, so pending state reads false afterwards.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
