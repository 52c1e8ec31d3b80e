/*
 * Connects the item_ask_price views to the binding fields and keeps the dirty-flag bookkeeping for
 * the askPrice variable. The constructor maps nine slots, with slot 0 as the root LinearLayout and
 * slots 1 to 8 found by view id, then requests the first pass through invalidateAll.
 * executeBindings only takes and clears the pending flags. After one pass, hasPendingBindings
 * reports false until invalidateAll sets a bit again.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.AskPriceModel;

public class ItemAskPriceBindingImpl extends ItemAskPriceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Every view of this layout is found by id in slots 1 to 8, so the array needs nine entries,
    // with slot 0 kept for the root.
    sViewsWithIds.put(R.id.item_ask_price_from, 1);
    sViewsWithIds.put(R.id.item_ask_price_useable, 2);
    sViewsWithIds.put(R.id.item_ask_price_name, 3);
    sViewsWithIds.put(R.id.item_ask_price_create_time, 4);
    sViewsWithIds.put(R.id.item_ask_price_info, 5);
    sViewsWithIds.put(R.id.item_ask_price_rob_time, 6);
    sViewsWithIds.put(R.id.item_ask_price_status, 7);
    sViewsWithIds.put(R.id.item_select, 8);
  }
  // views
  @NonNull
  private final LinearLayout rootView;

  public ItemAskPriceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemAskPriceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: createTimeText 4, fromImage 1, infoText 5, nameText 3, robTimeText 6,
    // statusText 7, usableText 2 and selectCheckBox 8. The leading 0 declares no observable
    // fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        , (CheckBox) bindings[8]
        );
    this.rootView = (LinearLayout) bindings[0];
    // Only the root tag is cleared; setRootTag then ties the root view to this binding.
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the refresh bit 0x2, replacing the all-ones starting value.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the only id accepted. The value goes to setAskPrice through an unchecked cast, so a
    // non-null value of another type throws ClassCastException.
    if (15 == variableId) {
      setAskPrice((AskPriceModel.ListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAskPrice(@Nullable AskPriceModel.ListBean AskPrice) {
    this.askPrice = AskPrice;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields exist, so every call returns false.
      switch (localFieldId) {
        case 0 :
            return false;
      }
      return false;
    }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so hasPendingBindings sees zero once the pass has run.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): askPrice
      flag 1 (0x2L): null
    flag mapping end*/
}
