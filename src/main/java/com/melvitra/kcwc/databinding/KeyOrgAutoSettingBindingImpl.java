/*
 * Concrete binding for activity_key_org_auto_setting. The public constructor has mapBindings walk
 * the root view into an eight-slot array, and the private constructor casts those slots into the
 * base class's view fields. The layout declares no variables and no observable fields. Its
 * dirty-flag state therefore tracks only bit 0, and a rebind clears that bit without touching any
 * view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class KeyOrgAutoSettingBindingImpl extends KeyOrgAutoSettingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 are not listed,
    // so mapBindings fills them from the views' tags rather than from ids.
    sViewsWithIds.put(R.id.empty_content, 2);
    sViewsWithIds.put(R.id.bar_event_name, 3);
    sViewsWithIds.put(R.id.switch_auto, 4);
    sViewsWithIds.put(R.id.data_count, 5);
    sViewsWithIds.put(R.id.org_list, 6);
    // The id is spelled acton_add_org, and slot 7 still ends up in the actionAddOrg field.
    sViewsWithIds.put(R.id.acton_add_org, 7);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final FrameLayout rootFrame;

  public KeyOrgAutoSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the two tagged containers in slots 0 and 1 plus the six id views mapped
    // above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private KeyOrgAutoSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which matches
    // onFieldChange returning false.
    super(bindingComponent, root, 0
        // 0: actionAddOrg
        , (android.widget.LinearLayout) bindings[7]
        // 1: barEventName
        , (android.widget.TextView) bindings[3]
        // 2: dataCount
        , (android.widget.TextView) bindings[5]
        // 3: emptyContent
        , (android.view.View) bindings[2]
        // 4: orgList
        , (android.support.v7.widget.RecyclerView) bindings[6]
        // 5: switchAuto
        , (android.widget.Switch) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Once the reference is held, the tag that let mapBindings locate slot 0 is cleared. Slot 1
    // gets the same treatment below.
    this.rootLayout.setTag(null);
    this.rootFrame = (android.widget.FrameLayout) bindings[1];
    this.rootFrame.setTag(null);
    // Stores this binding on the root view, so a later lookup of the binding for the same view
    // finds this instance.
    setRootTag(root);
    // Marks bit 0 dirty and asks for a rebind, so a first executeBindings pass gets scheduled.
    // This also replaces the all-ones starting value of mDirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag this layout uses, so 0x1 means everything needs rebinding.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value counts as pending. For example, right after construction mDirtyFlags
        // is 0x1, so this returns true until executeBindings resets it to 0.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout has no variables to match, so every id is reported as set and nothing is stored.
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
    // Reading and zeroing under the same lock that invalidateAll takes means an invalidation on
    // another thread cannot slip in between the read and the reset.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
