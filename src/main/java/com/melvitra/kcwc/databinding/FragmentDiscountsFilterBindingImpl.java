/*
 * Binds fragment_discounts_filter to a DiscountsFilterActivity. The constructor fills the
 * base-class fields from one scan of the view tree and creates three click listeners with ids 1 to
 * 3. The first binding pass attaches them to the title, left and right texts, and onItemClick
 * turns the id back into a call on the activity. mDirtyFlags, guarded by this object's monitor,
 * holds one bit per source: 0x1 filterLayoutOne, 0x2 searchLayout, 0x4 filterLayoutTwo, 0x8
 * filterLayoutThree, 0x10 a new activity and 0x20 a full invalidate. Changes only set bits and
 * request a rebind; executeBindings consumes them and then runs all four included bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.view.CustomTextView;

public class FragmentDiscountsFilterBindingImpl extends FragmentDiscountsFilterBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Fourteen slots: 0 is the root LinearLayout and 1 the store-car ConstraintLayout that holds
    // the four includes, which are placed in slots 5 to 8 in the order search, filter one, two,
    // three.
    sIncludes = new ViewDataBinding.IncludedLayouts(14);
    sIncludes.setIncludes(1, new String[]{"search", "common_filter_layout0", "common_filter_layout0", "common_filter_layout0"}, new int[]{5, 6, 7, 8}, new int[]{com.melvitra.kcwc.R.layout.search, com.melvitra.kcwc.R.layout.common_filter_layout0, com.melvitra.kcwc.R.layout.common_filter_layout0, com.melvitra.kcwc.R.layout.common_filter_layout0});
    // Id lookups fill slots 9 to 13; slots 2 to 4 are the title, left and right texts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.melvitra.kcwc.R.id.back, 9);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.center_line, 10);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.right_line, 11);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.rl_modulename_refresh, 12);
    sViewsWithIds.put(com.melvitra.kcwc.R.id.layout_store_car, 13);
  }

  @NonNull

  private final LinearLayout rootLayout;

  @NonNull

  private final ConstraintLayout layoutStoreCar;

  @Nullable

  private final View.OnClickListener mCallbackBack;

  @Nullable

  private final View.OnClickListener mCallbackCenter;

  @Nullable

  private final View.OnClickListener mCallbackRight;

  // bit flags of the bindings that still have to be executed
  private long mDirtyFlags = -1;

  public FragmentDiscountsFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private FragmentDiscountsFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four observed local fields, one per include; their local ids do not follow the slot order,
    // as onFieldChange shows.
    super(bindingComponent, root, 4
        , (ImageButton) bindings[9]
        , (Guideline) bindings[10]
        , (TextView) bindings[2]
        , (CustomTextView) bindings[3]
        , (CustomTextView) bindings[4]
        , (RecyclerView) bindings[13]
        , (Guideline) bindings[11]
        , (BGARefreshLayout) bindings[12]
        , (SearchBinding) bindings[5]
        , (CommonFilterLayout0Binding) bindings[6]
        , (CommonFilterLayout0Binding) bindings[7]
        , (CommonFilterLayout0Binding) bindings[8]
        );
    this.titleText.setTag(null);
    this.leftText.setTag(null);
    this.rightText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.layoutStoreCar = (ConstraintLayout) bindings[1];
    this.layoutStoreCar.setTag(null);
    setRootTag(root);
    // listeners
    mCallbackBack = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
    // Listener ids 1, 2 and 3 are what onItemClick switches on, so changing an id here needs the
    // matching case changed too.
    mCallbackCenter = new com.melvitra.kcwc.listener.PositionClickListener(this, 2);
    mCallbackRight = new com.melvitra.kcwc.listener.PositionClickListener(this, 3);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 32 is 0x20, the only bit executeBindings tests; earlier pending bits are overwritten, not
      // kept.
      mDirtyFlags = 32;
    }
    searchLayout.invalidateAll();
    filterLayoutOne.invalidateAll();
    filterLayoutTwo.invalidateAll();
    filterLayoutThree.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own bits are checked first, under the lock, then each include in turn; the first with
      // pending work ends the check with true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (searchLayout.hasPendingBindings()) {
      return true;
    }
    if (filterLayoutOne.hasPendingBindings()) {
      return true;
    }
    if (filterLayoutTwo.hasPendingBindings()) {
      return true;
    }
    if (filterLayoutThree.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only variable id 50 is accepted; any other id leaves state alone and returns false.
      if (50 == variableId) {
        setDiscountsFilterActivity((DiscountsFilterActivity) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setDiscountsFilterActivity(@Nullable DiscountsFilterActivity discountsFilterActivity) {
    this.discountsFilterActivity = discountsFilterActivity;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(50);
    // Since only 0x20 reattaches listeners, a new activity needs no listener work; onItemClick
    // reads the field when a click happens.
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    searchLayout.setLifecycleOwner(lifecycleOwner);
    filterLayoutOne.setLifecycleOwner(lifecycleOwner);
    filterLayoutTwo.setLifecycleOwner(lifecycleOwner);
    filterLayoutThree.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids map 0 to filterLayoutOne, 1 to searchLayout, 2 to filterLayoutTwo and 3 to
    // filterLayoutThree; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeFilterLayoutOne((CommonFilterLayout0Binding) object, fieldId);
      case 1 :
        return onChangeSearchLayout((SearchBinding) object, fieldId);
      case 2 :
        return onChangeFilterLayoutTwo((CommonFilterLayout0Binding) object, fieldId);
      case 3 :
        return onChangeFilterLayoutThree((CommonFilterLayout0Binding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeFilterLayoutOne(CommonFilterLayout0Binding FilterLayoutOne, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Only field id 0 of a child is handled; other ids return false and set no bit.
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeSearchLayout(SearchBinding SearchLayout, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFilterLayoutTwo(CommonFilterLayout0Binding FilterLayoutTwo, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          // Example: filterLayoutTwo reports field 0, arrives as local id 2 and turns flags of 0
          // into 4; the next pass skips the listener step and only reruns the includes.
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeFilterLayoutThree(CommonFilterLayout0Binding FilterLayoutThree, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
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
      // Copy and clear happen under one lock, so bits set during this pass wait for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity discountsFilterActivity = this.discountsFilterActivity;

    if ((dirtyFlags & 0x20L) != 0) {

      // Clicking the title text calls openCityPicker, the left text turns filter mode on, and the
      // right text turns it off.
      this.titleText.setOnClickListener(mCallbackBack);
      this.leftText.setOnClickListener(mCallbackCenter);
      this.rightText.setOnClickListener(mCallbackRight);
    }
    // The includes run after the listeners, in the order search, one, two, three, on every pass.
    executeBindingsOn(searchLayout);
    executeBindingsOn(filterLayoutOne);
    executeBindingsOn(filterLayoutTwo);
    executeBindingsOn(filterLayoutThree);
  }

  @Override
  public final void onItemClick(int flag, android.view.View view) {
    boolean discountsFilterActivityJavaLangObjectNull;
    com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity discountsFilterActivity = this.discountsFilterActivity;
    switch(flag) {
      case 1: {
        // The activity is read once into a local before the switch; when it is null, or the flag
        // is not 1 to 3, a click does nothing.
        discountsFilterActivityJavaLangObjectNull = (discountsFilterActivity) != (null);
        if (discountsFilterActivityJavaLangObjectNull) {
          discountsFilterActivity.openCityPicker();
        }
        break;
      }
      case 2: {
        discountsFilterActivityJavaLangObjectNull = (discountsFilterActivity) != (null);
        if (discountsFilterActivityJavaLangObjectNull) {
          discountsFilterActivity.setFilterMode(true);
        }
        break;
      }
      case 3: {
        discountsFilterActivityJavaLangObjectNull = (discountsFilterActivity) != (null);
        if (discountsFilterActivityJavaLangObjectNull) {
          discountsFilterActivity.setFilterMode(false);
        }
        break;
      }
    }
    }
}
