/*
 * Builds the too-far popup binding, resolving its eight views once and tracking pending updates in
 * a dirty-flag word. mapBindings fills eight slots from the id table, and the private constructor
 * casts each slot into the parent's fields. It then tags the root and calls invalidateAll, which
 * sets the flag and requests a rebind. executeBindings takes and clears the word under the lock
 * that hasPendingBindings also reads.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.TooFarPopup;

public class TooFarBindingImpl extends TooFarBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.text_tip, 3);
    sViewsWithIds.put(R.id.text_content, 4);
    sViewsWithIds.put(R.id.ok, 5);
    sViewsWithIds.put(R.id.line, 6);
    sViewsWithIds.put(R.id.button2, 7);
  }

  /**
   * -1 until invalidateAll writes 0x2L; guarded by this object's monitor.
   */
  private long mDirtyFlags = -1L;

  public TooFarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * The last two arguments show why order matters: contentText takes bindings[4] (text_content)
   * and textTipText takes bindings[3] (text_tip). Both are TextView, so swapping them would not
   * fail at runtime.
   */
  private TooFarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[6]
        , (com.melvitra.kcwc.view.CustomTextView) bindings[5]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // initialize components
    this.rootLayout.setTag(null);
    // Associates this binding with the root view before the first rebind is requested.
    setRootTag(root);
    // currently, mark all dirty flag in constructor
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the word under the lock; requestRebind runs after the monitor is released.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction (0x2L) until executeBindings resets the word to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 50 is the only one handled, cast to TooFarPopup, so a wrong type throws
    // ClassCastException. Any other id returns false with no effect.
    if (50 == variableId) {
        setTooFarInfo((TooFarPopup) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTooFarInfo(@Nullable TooFarPopup TooFarInfo) {
    // Only keeps the reference; dirty flags and rebind scheduling are untouched.
    this.tooFarInfo = TooFarInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldCount is 0, so no observed field can ever report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reads and zeroes the flags in one locked step, so hasPendingBindings turns false.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
