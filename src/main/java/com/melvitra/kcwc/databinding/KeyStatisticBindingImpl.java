/*
 * Concrete binding for activity_key_statistic. The public constructor has mapBindings fill a
 * 12-slot array from the root view using the id table below. The private constructor casts the
 * slots into the base class's eleven fields and clears the root's lookup tag. No variables or
 * observables exist, so the dirty mask uses only bit 0, and executeBindings resets it without
 * changing any view.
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

public class KeyStatisticBindingImpl extends KeyStatisticBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  // view id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot numbers follow this table. Slot 0 is absent, so the LinearLayout root is found by its
    // tag.
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.title_bar_back, 2);
    sViewsWithIds.put(R.id.title_bar_text, 3);
    sViewsWithIds.put(R.id.action_ask_frame, 4);
    sViewsWithIds.put(R.id.bar_before, 5);
    sViewsWithIds.put(R.id.bar_time, 6);
    sViewsWithIds.put(R.id.bar_next, 7);
    sViewsWithIds.put(R.id.bar_paper_care, 8);
    sViewsWithIds.put(R.id.bar_city, 9);
    sViewsWithIds.put(R.id.favourite_tab, 10);
    sViewsWithIds.put(R.id.favourite_vp, 11);
  }
  // views
  @NonNull
  private final LinearLayout rootLayout;

  public KeyStatisticBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots: the root plus the eleven id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private KeyStatisticBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument reads its id's slot. For example, favouriteTab is the seventh argument and
    // comes from bindings[10], the slot for R.id.favourite_tab. Changing the table without these
    // indices would mismatch fields or fail a cast.
    super(bindingComponent, root, 0
        // 0: actionAskFrame
        , (android.widget.LinearLayout) bindings[4]
        // 1: barBefore
        , (android.widget.ImageView) bindings[5]
        // 2: barCity
        , (android.widget.TextView) bindings[9]
        // 3: barNext
        , (android.widget.ImageView) bindings[7]
        // 4: barPaperCare
        , (android.widget.TextView) bindings[8]
        // 5: barTime
        , (android.widget.TextView) bindings[6]
        // 6: favouriteTab
        , (com.melvitra.kcwc.view.tablayout.TabLayout) bindings[10]
        // 7: favouriteVp
        , (android.support.v4.view.ViewPager) bindings[11]
        // 8: titleBarBack
        , (android.widget.ImageButton) bindings[2]
        // 9: titleBarText
        , (android.widget.TextView) bindings[3]
        // 10: titleLayout
        , (android.widget.RelativeLayout) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that let the root be found as slot 0, now that the reference is held.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets bit 0 and schedules the first rebind, overwriting the all-ones initial mask.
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
        // Any nonzero mask means pending. It is 0x1 after construction, so this returns true until
        // executeBindings clears it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No layout variables exist, so each id is accepted with true and nothing is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields, no change callback ever triggers a rebind.
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The lock shared with invalidateAll and hasPendingBindings keeps the reset from racing a new
    // invalidation.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
