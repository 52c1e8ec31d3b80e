/*
 * Finds the views of the road-book highlight banner layout and passes them to the base class.
 * mapBindings fills a five-slot array, slot 0 being the root and slots 1 to 4 the cover, title,
 * address and like views, which the constructor casts into place by index. With no variables, the
 * dirty bit only tracks invalidation, and executeBindings just clears it.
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
 * Concrete binding for banner_roadbook_great_home.
 */
public class BannerRoadbookGreatHomeBindingImpl extends BannerRoadbookGreatHomeBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The layout has no include tags.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers must agree with the indexes in the private constructor; slot 2, the title
    // id, becomes titleTv.
    sViewsWithIds.put(R.id.item_road_book_cover, 1);
    sViewsWithIds.put(R.id.banner_activity_home_title, 2);
    sViewsWithIds.put(R.id.banner_activity_home_address, 3);
    sViewsWithIds.put(R.id.banner_activity_home_like, 4);
  }
  // views
    @NonNull
  private final android.widget.RelativeLayout rootLayout;
  // variables
  private long mDirtyFlags = -1L;
  public BannerRoadbookGreatHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private BannerRoadbookGreatHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        );
    // The root is kept privately, as the base class has no field for it.
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's tag after the lookup.
    this.rootLayout.setTag(null);
    // Records this binding on the root view for later lookup.
    setRootTag(root);
    // Schedules a first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag defined here.
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means an invalidation is still pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Stores nothing and returns true for any id.
      boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Consumes pending bits under the lock; there is nothing to write to views.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
