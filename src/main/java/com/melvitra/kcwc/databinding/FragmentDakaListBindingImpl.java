/*
 * Binds fragment_daka_list to a DakaListFragment: one scan of the view tree fills the base-class
 * view fields, the add image gets a click listener, and that click is forwarded to the fragment's
 * joinGroupChat. Pending work lives in mDirtyFlags, guarded by this object's monitor: 0x1 marks a
 * change reported by the included empty-data layout, 0x2 a newly set fragment, and 0x4 a full
 * invalidate. Setters and change callbacks only set bits and request a rebind. executeBindings
 * later takes and clears the bits together, acts on them and then runs the included layout's
 * bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaListFragment;

public class FragmentDakaListBindingImpl extends FragmentDakaListBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five slots in all: 0 is the root, slot 1 the add image, the empty-data include sits in slot
    // 2, and the refresh layout and recycler are found by id into slots 3 and 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_emptydata_exhibiton"}, new int[]{2}, new int[]{com.melvitra.kcwc.R.layout.layout_emptydata_exhibiton});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melvitra.kcwc.R.id.rl_modulename_refresh, 3);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.car_list_rv, 4);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  @Nullable

  private final View.OnClickListener mCallback;

  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public FragmentDakaListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDakaListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, the included empty-data binding, which onFieldChange receives as
    // local id 0.
    super(bindingComponent, root, 1
        , (RecyclerView) bindings[4]
        , (LayoutEmptydataExhibitonBinding) bindings[2]
        , (ImageView) bindings[1]
        , (BGARefreshLayout) bindings[3]
        );
    this.addImage.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; bit 0x4 alone suffices because it is the only bit
      // executeBindings tests.
      mDirtyFlags = 4;
    }
    emptyDataLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (emptyDataLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (50 == variableId) {
        setDakaListFragment((DakaListFragment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDakaListFragment(@Nullable DakaListFragment dakaListFragment) {
    this.dakaListFragment = dakaListFragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Setting the fragment does not re-attach the listener, since executeBindings tests only 0x4;
    // none is needed, as onItemClick reads the field at click time.
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    emptyDataLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeEmptyData((LayoutEmptydataExhibitonBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEmptyData(LayoutEmptydataExhibitonBinding EmptyData, int fieldId) {
    switch (fieldId) {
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
      // Copy and clear happen under one lock, so bits set during this pass are kept for the next
      // one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaListFragment dakaListFragment = this.dakaListFragment;

    // Example: right after construction the flags are 4, 4 & 0x4 is nonzero and the listener is
    // set; with only a fragment change the flags are 2 and this step is skipped.
    if ((dirtyFlags & 0x4L) != 0) {

      this.addImage.setOnClickListener(mCallback);
    }
    executeBindingsOn(emptyDataLayout);
  }

  @Override
  public final void onItemClick(int flag, android.view.View view) {
    com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaListFragment dakaListFragment = this.dakaListFragment;
    boolean dakaListFragmentJavaLangObjectNull = false;



    // The field is read once, so the check and the call use the same reference; flag is ignored
    // because the only listener here has id 1.
    dakaListFragmentJavaLangObjectNull = (dakaListFragment) != (null);
    if (dakaListFragmentJavaLangObjectNull) {




      dakaListFragment.joinGroupChat();
    }
  }
}
