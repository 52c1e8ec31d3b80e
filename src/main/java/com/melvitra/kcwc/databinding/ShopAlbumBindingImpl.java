/*
 * Implements the album binding for a layout whose only expression-driven part is the included
 * title bar. A dirty mask tracks a full refresh (0x4) and changes reported by the title bar (0x1).
 * invalidateAll, hasPendingBindings and setLifecycleOwner each forward to the title bar as well,
 * so the two refresh as one unit. executeBindings clears the mask and then only runs the title
 * bar's pending bindings; the fragment variable is stored but never read here.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.album.ShopAlbumFragment;

public class ShopAlbumBindingImpl extends ShopAlbumBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Four binding slots; slot 0, the root, includes titlebar_image_left, and that layout's
    // binding lands in slot 1.
    sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"titlebar_image_left"}, new int[] {1}, new int[] {R.layout.titlebar_image_left});
  }

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    // The tab strip and the pager are found by id and placed in slots 2 and 3.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.vp, 3);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public ShopAlbumBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ShopAlbumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field is declared; onFieldChange treats id 0 as the title bar.
    super(bindingComponent, root, 1
        , (com.melvitra.kcwc.view.PagerSlidingTabStrip) bindings[2]
        , (com.melvitra.kcwc.databinding.TitlebarImageLeftBinding) bindings[1]
        , (android.support.v4.view.ViewPager) bindings[3]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ored, so older bits are replaced by the full-refresh bit; the title bar is
      // invalidated too, so both refresh together.
      mDirtyFlags = 0x4L;
    }
    titlebar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the title bar counts as pending here, because this binding's executeBindings
    // is what runs it.
    if (titlebar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (50 == variableId) {
      setFragment((ShopAlbumFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable ShopAlbumFragment Fragment) {
    // Only stored: no dirty bit is set and no rebind is requested, since executeBindings reads
    // nothing from the fragment.
    this.fragment = Fragment;
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titlebar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitlebar((com.melvitra.kcwc.databinding.TitlebarImageLeftBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means the whole included binding changed: it sets bit 0x1 and returns true, which
   * asks for a rebind. Any other id is ignored and returns false.
   */
  private boolean onChangeTitlebar(TitlebarImageLeftBinding Titlebar, int fieldId) {
    switch (fieldId) {
      // 0: the whole included binding changed
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The snapshot is not tested afterward; clearing the mask is what lets hasPendingBindings
      // report false once the title bar has also run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work as part of this pass.
    executeBindingsOn(titlebar);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): titlebar
    flag mapping end*/
}
