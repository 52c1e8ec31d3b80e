/*
 * Looks up the views of the home-screen activity banner layout and hands them to the base class.
 * mapBindings fills a nine-slot array, slot 0 being the root and slots 1 to 8 the views named in
 * the id table, and the constructor casts slots into parameters by position. The layout has no
 * variables, so the dirty-bit handling only records and clears an invalidation and executeBindings
 * writes nothing to the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

/**
 * Concrete binding for banner_activity_home.
 */
public class BannerActivityHomeBindingImpl extends BannerActivityHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No include tags in this layout.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers here must agree with the bindings indexes in the private constructor; for
    // example, slot 7 holds the address view and becomes addressTv.
    sViewsWithIds.put(R.id.item_road_book_cover, 1);
    sViewsWithIds.put(R.id.banner_activity_home_type, 2);
    sViewsWithIds.put(R.id.carfriend_circle_tagcontentTv, 3);
    sViewsWithIds.put(R.id.carfriend_circle_bgIv, 4);
    sViewsWithIds.put(R.id.banner_activity_home_time, 5);
    sViewsWithIds.put(R.id.banner_activity_home_title, 6);
    sViewsWithIds.put(R.id.banner_activity_home_address, 7);
    sViewsWithIds.put(R.id.banner_activity_home_like, 8);
  }
  // views
    @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;
  public BannerActivityHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0 plus the eight ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  /**
   * Zero observable fields are tracked, so onFieldChange has nothing to react to.
   */
  private BannerActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.ImageView) bindings[4]
, (com.melvitra.kcwc.view.CustomTextView) bindings[3]
, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    // The root is kept in a private field here, as the base class has no field for it.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag now that the lookup has used it.
    this.rootLayout.setTag(null);
    // Records this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Puts the binding into the dirty state so a first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 1L is bit 0, the only flag this binding defines.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means an invalidation is still waiting for executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variable is stored; the method returns true whatever the id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so there is never a change to report.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the bits under the lock consumes the pending invalidation; there are
      // no view updates to follow.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
