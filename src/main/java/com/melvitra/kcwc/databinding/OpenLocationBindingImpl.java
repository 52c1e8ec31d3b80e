/*
 * Builds the location-settings popup binding by resolving seven views once and keeping a
 * dirty-flag word. mapBindings fills seven slots from the id table, the private constructor casts
 * them into the parent's fields, tags the root and calls invalidateAll to set the flag and request
 * a rebind. executeBindings then reads and clears the word under the lock hasPendingBindings
 * shares. The variable setter only records the popup value.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.LocationSettingsPopup;

public class OpenLocationBindingImpl extends OpenLocationBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.icon, 2);
    sViewsWithIds.put(R.id.text_tip, 3);
    sViewsWithIds.put(R.id.ok, 4);
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.button2, 6);
  }

  /**
   * Initial -1 is overwritten with 0x2L by invalidateAll; it is accessed only under this monitor.
   */
  private long mDirtyFlags = -1L;

  public OpenLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the parent's order, not slot order. For example, lineView is fourth but takes
   * bindings[5], because line was put at 5.
   */
  private OpenLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[5]
        , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[3]
        );
    // initialize components
    this.rootLayout.setTag(null);
    // Records this binding on the root view ahead of the first scheduled rebind.
    setRootTag(root);
    // currently, mark all dirty flag in constructor
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Locked write, then requestRebind outside the monitor.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Non-zero means pending. The word is 0x2L after construction and 0 after executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 50 is recognised, with the value cast to LocationSettingsPopup (a wrong type throws
    // ClassCastException). Other ids return false.
    if (50 == variableId) {
        setOpenLocationInfo((LocationSettingsPopup) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOpenLocationInfo(@Nullable LocationSettingsPopup OpenLocationInfo) {
    // Records the reference without setting a dirty bit or requesting a rebind.
    this.openLocationInfo = OpenLocationInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist (count 0), so this always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The copy and the reset happen together under the lock, so no caller sees a half-cleared
        // state.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
