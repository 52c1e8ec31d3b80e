/*
 * Maps the evaluate section into ten typed views plus the root, stores the holder with a dirty
 * mark, and ties a click on the evaluation time view to the holder. The constructor builds one
 * PositionClickListener with this binding as its Callback. executeBindings attaches that listener
 * to evaluateTime during a full refresh, and onItemClick, the Callback method, asks the current
 * holder to open its evaluation dialog. Bit 0x1 records a new holder and 0x2 a full refresh;
 * executeBindings takes and clears both under the lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.listener.PositionClickListener;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;

public class ShopHomeEvaluateBindingImpl extends ShopHomeEvaluateBinding implements PositionClickListener.Callback {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.div, 3);
    sViewsWithIds.put(R.id.evaluate_point, 4);
    sViewsWithIds.put(R.id.evaluate_desc, 5);
    sViewsWithIds.put(R.id.reply_speed_desc, 6);
    sViewsWithIds.put(R.id.reply_speed, 7);
    sViewsWithIds.put(R.id.reply_rate_desc, 8);
    sViewsWithIds.put(R.id.reply_rate, 9);
    sViewsWithIds.put(R.id.rv, 10);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Created once and reused, so repeated full refreshes attach the same listener object.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback1;

  private long mDirtyFlags = -1L;

  public ShopHomeEvaluateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ShopHomeEvaluateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes evaluateTime, and slot 10, mapped from R.id.rv, becomes recyclerView; slot
    // numbers and argument order must stay in step when views change.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (RecyclerView) bindings[10]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // evaluateTime's tag served the mapping above and is cleared like the root's.
    this.evaluateTime.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new PositionClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending bits with 0x2, which also drops a pending 0x1 bit.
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
    if (50 == variableId) {
      setItem((EvaluateListViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable EvaluateListViewHolder Item) {
    this.mItem = Item;
    synchronized(this) {
      // The bit is set before the rebind request so the scheduled pass sees it.
      mDirtyFlags |= 0x1L;
    }
    // This binding is itself observable; listeners registered on it hear that property 50 changed.
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    EvaluateListViewHolder item = mItem;
    // the click listener is attached only on a full invalidation
    if ((dirtyFlags & 0x2L) != 0) {
      this.evaluateTime.setOnClickListener(mCallback1);
    }
  }

  @Override
  public final void onItemClick(int position, android.view.View callbackArg_0) {
    // Reads mItem once so the null check and the call use the same holder even if setItem runs
    // between them. The position and view arguments are ignored, and with no holder set the call
    // does nothing.
    EvaluateListViewHolder item = mItem;
    // item != null
    boolean itemJavaLangObjectNull = false;

    itemJavaLangObjectNull = (item) != (null);
    if (itemJavaLangObjectNull) {

      item.openEvaluateDialog();
    }
  }
}
