/*
 * Fills the recommend-item views from an ActivityInfoL4ActivityLlist using a dirty-flag scheme.
 * The constructor maps the inflated tree into an eight-slot array, hands the views to the base
 * class in field order, and calls invalidateAll so the first pass runs. setActivityInfo and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and, when either bit is set, copies the model's button,
 * hold and title strings into three TextViews. The cover, time and like views are held here but
 * not written.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;
import com.melvitra.kcwc.view.OvalImageView;

public class ItemActivityRecommendBindingImpl extends ItemActivityRecommendBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 4 to 7 are filled from views found by these ids; slot 0 is read as the root CardView,
    // and slots 1 to 3 hold the views written by executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_cover, 4);
    sViewsWithIds.put(R.id.item_show_cover, 5);
    sViewsWithIds.put(R.id.item_show_time, 6);
    sViewsWithIds.put(R.id.item_show_like, 7);
  }
  // views
  @NonNull
  private final CardView rootView;

  public ItemActivityRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the size of the bindings array, one more than the highest slot index, 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemActivityRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order sets each field: buttonText is slot 3, coverLayout 4, holdText 2, coverImage 5,
    // likeText 7, timeText 6 and titleText 1. The leading 0 declares no observable fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (FrameLayout) bindings[4]
        , (TextView) bindings[2]
        , (OvalImageView) bindings[5]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        );
    // Tags are cleared on the three views that executeBindings writes and on the root below;
    // setRootTag then ties the root view to this binding.
    this.buttonText.setTag(null);
    this.holdText.setTag(null);
    this.titleText.setTag(null);
    this.rootView = (CardView) bindings[0];
    this.rootView.setTag(null);
    setRootTag(root);
    // This runs after the field initializer, so the flags go from all ones to 0x2, and the first
    // executeBindings writes the views even if no model has been set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit; the assignment replaces any pending bits instead of adding
        // to them.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Returns true from the moment invalidateAll or setActivityInfo sets a bit until
    // executeBindings clears them all.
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
    // 54 is the only id this binding accepts; any other id returns false and leaves the model
    // unchanged.
    if (54 == variableId) {
      setActivityInfo((ActivityInfoL4ActivityLlist) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setActivityInfo(@Nullable ActivityInfoL4ActivityLlist ActivityInfo) {
    this.activityInfo = ActivityInfo;
    synchronized(this) {
      // Worked case: the flags are 0x2 after construction, setting a model makes them 0x3, and the
      // next pass clears them to 0.
      mDirtyFlags |= 0x1L;
    }
    // Property listeners are told about the same id 54 before the rebind is requested.
    notifyPropertyChanged(54);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With zero observable fields no field change can arrive, so every id yields false and no
      // rebind is asked for.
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
      // Snapshot and clear under the lock: a setter that runs after this point sets its bit again
      // and triggers another pass, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityInfoL4ActivityLlist activityInfo = this.activityInfo;
    String activityInfoHold = null;
    String activityInfoTitle = null;
    String activityInfoButton = null;

    // Mask 0x3 covers both the model bit and the refresh bit, so either one makes the pass read
    // the model.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the three strings stay null and are still written, so each of the
        // three views receives null text.
        if (activityInfo != null) {
            // read activityInfo.hold
            activityInfoHold = activityInfo.hold;
            // read activityInfo.title
            activityInfoTitle = activityInfo.title;
            // read activityInfo.button
            activityInfoButton = activityInfo.button;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.buttonText, activityInfoButton);
        TextViewBindingAdapter.setText(this.holdText, activityInfoHold);
        TextViewBindingAdapter.setText(this.titleText, activityInfoTitle);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): activityInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
