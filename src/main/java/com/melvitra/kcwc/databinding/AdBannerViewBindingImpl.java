/*
 * Binds the ad banner layout: it finds the root, the Banner and the overlay view, and pushes the
 * bound Model into the root through AdHolder.setAd. A long of dirty bits records what changed;
 * setters and invalidateAll set bits and request a rebind, and executeBindings takes a snapshot of
 * the bits, clears them and acts on that snapshot. Bit 0x2 marks a new model and bit 0x4 marks a
 * full invalidation. Access to the bits is guarded by the object's monitor, so a change made while
 * bindings run sets bits again for the next pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.AdHolder;
import com.melvitra.kcwc.cardiscovery.view.adbanner.Model;

/**
 * Concrete binding created for the ad_banner_view layout.
 */
public class AdBannerViewBindingImpl extends AdBannerViewBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // No included sub-layouts, so mapBindings needs no include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The Banner goes in slot 1 and the root takes slot 0, and the overlay slot 2, which is why mapBindings is sized 3. If
    // a slot number changes here, the matching bindings index cast below must change too.
    sViewsWithIds.put(R.id.ad, 1);
    sViewsWithIds.put(R.id.overlay, 2);
  }
  // variables
  private long mDirtyFlags = -1L;
  /**
   * mapBindings walks root once and returns an array with one slot per mapped view.
   */
  public AdBannerViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  /**
   * Zero local fields means no observable object is tracked, which is why onFieldChange has
   * nothing to react to.
   */
  private AdBannerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.melvitra.kcwc.view.bannerview.Banner) bindings[1]
        , (android.support.constraint.ConstraintLayout) bindings[0]
        , (android.view.View) bindings[2]
        );
    // Clears the tag on the root after the lookup has used it.
    this.rootLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding can find it later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings pushes the model, even if it is still
    // null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4L is bit 2, the full-invalidation bit, and it replaces the field's initial -1L.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, such as 0x2 after setModel, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // variable ids: 50 = adHolder, 11 = model
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Variable id 50 routes to setAdHolder and 11 to setModel; any other id leaves everything
      // untouched and returns false.
      boolean variableSet = true;
      if (50 == variableId) {
        setAdHolder((AdHolder) variable);
      }
      else if (11 == variableId) {
        setModel((Model) variable);
      }
      else {
        variableSet = false;
          }
      return variableSet;
  }

    @Override
    public void setAdHolder(@Nullable AdHolder adHolder) {
        // Stores the field only: it sets no dirty bit and requests no rebind.
        this.adHolder = adHolder;
    }

    @Override
    public void setModel(@Nullable Model model) {
        this.model = model;
        synchronized(this) {
            // Sets bit 1, the model bit, under the same lock executeBindings uses to read and
            // clear.
            mDirtyFlags |= 0x2;
        }
        // Fires a property change for id 11, the model variable, so listeners on this binding hear
        // of it.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Always false, as the binding observes no fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing inside one lock means a setModel that races with this method is either
    // in this snapshot or left for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        Model model = this.model;

    // The mask 0x6 covers the model bit and the invalidation bit; after setModel the snapshot is
    // 0x2, and 0x2 & 0x6 = 2, so setAd runs; after invalidateAll it is 0x4, and 0x4 & 0x6 = 4, so
    // it also runs.
    if ((dirtyFlags & 0x6L) != 0) {
      // Passes the root layout and the current model, which may be null.
      com.melvitra.kcwc.cardiscovery.discounts.AdHolder.setAd(this.rootLayout, model);
    }
  }
  // dirty flag
  /* flag mapping
        flag 0 (0x1L): adHolder
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
