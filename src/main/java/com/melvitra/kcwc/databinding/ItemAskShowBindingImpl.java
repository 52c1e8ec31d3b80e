/*
 * Renders a SaleAskShowModel into the ask-show card. The constructor maps nine slots, passes seven
 * of them to the base fields, keeps the root CardView and a remainingLabel view locally, and runs
 * invalidateAll so the first pass happens. setAskShow and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings snapshots and clears the bits, reads name, address,
 * remaining and total_apply, turns both counts into strings, and shows remainingLabel only while
 * remaining is positive. The cover, time and info views are held here but not written.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.mvp.model.SaleAskShowModel;
import com.melvitra.kcwc.view.OvalImageView;

public class ItemAskShowBindingImpl extends ItemAskShowBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 6 to 8 are found by id; slot 0 is the root, and slots 1 to 5 are the views that
    // executeBindings writes.
    sViewsWithIds.put(R.id.item_show_cover, 6);
    sViewsWithIds.put(R.id.item_show_time, 7);
    sViewsWithIds.put(R.id.item_show_info, 8);
  }
  // views
  @NonNull
  private final CardView rootView;
  @NonNull
  private final TextView remainingLabel;

  public ItemAskShowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemAskShowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot to field: addressText 2, showCover 6, showInfo 8, remainingText 4, showTimeText 7,
    // nameText 1 and totalApplyText 3. Slot 5 is kept below as remainingLabel.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (OvalImageView) bindings[6]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[4]
        , (TextView) bindings[7]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        );
    // Tags are cleared on each view that executeBindings writes; setRootTag then ties the root
    // view to this binding.
    this.addressText.setTag(null);
    this.remainingText.setTag(null);
    this.nameText.setTag(null);
    this.totalApplyText.setTag(null);
    this.rootView = (CardView) bindings[0];
    this.rootView.setTag(null);
    // remainingLabel has no public field, so only this class reaches it, and only to toggle its
    // visibility.
    this.remainingLabel = (TextView) bindings[5];
    this.remainingLabel.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2, so the first pass writes every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // 65 is the only id accepted; other ids return false and leave the model untouched.
    if (65 == variableId) {
      setAskShow((SaleAskShowModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAskShow(@Nullable SaleAskShowModel AskShow) {
    this.askShow = AskShow;
    synchronized(this) {
      // The flags are 0x2 after construction; a model set before the first pass makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told about id 65 before the rebind is scheduled.
    notifyPropertyChanged(65);
    super.requestRebind();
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
      dirtyFlags = mDirtyFlags;
      // Snapshot and clear under the lock; a setter that runs afterwards sets its bit again and
      // gets its own pass.
      mDirtyFlags = 0;
    }
    SaleAskShowModel askShow = this.askShow;
    String askShowName = null;
    String askShowRemainingJavaLangString = null;
    int askShowTotal_apply = 0;
    String asShowAddress = null;
    String askShowTotal_applyJavaLangString = null;
    boolean asKShowRemainingGreaterThan = false;
    int askShowRemaining = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // A null model leaves both strings null and both counts at 0.
        if (askShow != null) {
            // read askShow.name
            askShowName = askShow.name;
            // read askShow.remaining
            askShowRemaining = askShow.remaining;
            // read askShow.address
            asShowAddress = askShow.address;
            // read askShow.total_apply
            askShowTotal_apply = askShow.total_apply;
        }


        // Counts become text here: remaining 3 gives "3", total_apply 120 gives "120", and a null
        // model gives "0" for both.
        askShowRemainingJavaLangString = String.valueOf(askShowRemaining);


        askShowTotal_applyJavaLangString = String.valueOf(askShowTotal_apply);


        // read (askShow.remaining) > (0)
        asKShowRemainingGreaterThan = (askShowRemaining) > (0);
    }
    // Both bits fall under mask 0x3, so either a new model or a full refresh rewrites all five
    // views.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.addressText, asShowAddress);
        TextViewBindingAdapter.setText(this.remainingText, askShowRemainingJavaLangString);
        TextViewBindingAdapter.setText(this.nameText, askShowName);
        TextViewBindingAdapter.setText(this.totalApplyText, askShowTotal_applyJavaLangString);
        // The flag follows remaining > 0: remaining 3 passes true, while remaining 0 or any
        // negative value passes false.
        ViewBindingAdapters.setVisible(this.remainingLabel, asKShowRemainingGreaterThan);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): askShow
      flag 1 (0x2L): null
    flag mapping end*/
}
