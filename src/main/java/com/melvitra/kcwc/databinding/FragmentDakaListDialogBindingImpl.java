/*
 * Binds fragment_daka_list_dialog to a DakaDialogFragment: a single scan of the view tree fills
 * the base-class fields, the left image gets a click listener, and a click calls the fragment's
 * onClickQun. mDirtyFlags, guarded by this object's monitor, records pending work as bits: 0x1 for
 * a change in the included title bar, 0x2 for a new fragment, and 0x4 for a full invalidate.
 * Setters and callbacks only set bits and request a rebind. executeBindings later consumes the
 * bits and then runs the title bar's own bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class FragmentDakaListDialogBindingImpl extends FragmentDakaListDialogBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root with the title bar include in slot 2; the tab strip and view pager are
    // found by id into slots 3 and 4, and slot 1 is the left image.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"titlebar_image_left"}, new int[]{2}, new int[]{com.melvitra.kcwc.R.layout.titlebar_image_left});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_tabs, 3);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.viewpager, 4);
  }

  @NonNull

  private final ConstraintLayout rootLayout;

  @Nullable

  private final View.OnClickListener mCallback;

  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public FragmentDakaListDialogBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentDakaListDialogBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 counts the one observed local field, the title bar binding, seen as local id 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (TitlebarImageLeftBinding) bindings[2]
        , (PagerSlidingTabStrip) bindings[3]
        , (ImageView) bindings[1]
        , (ViewPager) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.imageLeft.setTag(null);
    setRootTag(root);
    // listeners
    mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
    // Replaces the starting -1 with 4, so the first pass attaches the click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked under the lock and the title bar's outside it; pending work in the
      // child alone still yields true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 50 is accepted; for any other id nothing changes and false is returned.
      if (50 == variableId) {
        setDakaDialogFragment((DakaDialogFragment) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDakaDialogFragment(@Nullable DakaDialogFragment dakaDialogFragment) {
    this.dakaDialogFragment = dakaDialogFragment;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((TitlebarImageLeftBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(TitlebarImageLeftBinding TitleBar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Any field id 0 change in the title bar sets 0x1 and returns true to request a rebind;
          // the pass that follows runs the title bar's bindings.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment dakaDialogFragment = this.dakaDialogFragment;

    // Only the invalidate bit reattaches the listener; for example, flags of 2 after a fragment
    // change skip this step.
    if ((dirtyFlags & 0x4L) != 0) {

      this.imageLeft.setOnClickListener(mCallback);
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public final void onItemClick(int flag, android.view.View view) {
    com.melvitra.kcwc.friend.carplay.roadbook.daka.DakaDialogFragment dakaDialogFragment = this.dakaDialogFragment;
    boolean dakaDialogFragmentJavaLangObjectNull = false;



    // The field is read once, so the null check and the call use the same reference; with a null
    // fragment the click does nothing.
    dakaDialogFragmentJavaLangObjectNull = (dakaDialogFragment) != (null);
    if (dakaDialogFragmentJavaLangObjectNull) {
      dakaDialogFragment.onClickQun();
    }
  }
}
