/*
 * Maps the inflated discount item tree into an eleven-slot array, hands the slots to the parent
 * constructor as typed views, and keeps the root ConstraintLayout. Since executeBindings reads
 * nothing from the item, setItem just stores it without marking anything dirty or requesting a
 * rebind. invalidateAll sets the full-refresh bit and asks for a pass, and hasPendingBindings
 * reports true until executeBindings clears the flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder;
import com.melvitra.kcwc.view.countdown.CountdownView;

public class ShopHomeDiscountItemBindingImpl extends ShopHomeDiscountItemBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cover, 1);
    sViewsWithIds.put(R.id.name, 2);
    sViewsWithIds.put(R.id.depreciate, 3);
    sViewsWithIds.put(R.id.limit, 4);
    sViewsWithIds.put(R.id.sign_up_num, 5);
    sViewsWithIds.put(R.id.time_root, 6);
    sViewsWithIds.put(R.id.time_limit, 7);
    sViewsWithIds.put(R.id.time_tip, 8);
    sViewsWithIds.put(R.id.time_end_button, 9);
    sViewsWithIds.put(R.id.tag_rv, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ShopHomeDiscountItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ShopHomeDiscountItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is not slot order: depreciate is the second argument but comes from slot 3,
    // and name, mapped from R.id.name to slot 2, is the fourth.
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[5]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        , (CountdownView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping is done; setRootTag then stores this binding on the
    // root so it can be looked up from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of OR-ing, so whatever bits were pending are replaced by the full-refresh
      // bit.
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
    // Id 50 is the one variable accepted; other ids return false, telling the caller the variable
    // is not part of this layout.
    if (50 == variableId) {
      setItem((DiscountListHolder.ItemViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable DiscountListHolder.ItemViewHolder Item) {
    this.mItem = Item;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Empty because no observable is registered when the local field count is 0.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and zeroes the flags under the lock, so a change arriving during a pass sets fresh
      // bits and requests another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
