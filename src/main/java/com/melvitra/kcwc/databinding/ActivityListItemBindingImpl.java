/*
 * Copies the title, hold and scene strings and the is_apply flag of an ActivityModel into the list
 * item's views. A long bit mask records what changed: setModel sets bit 0x1 and invalidateAll sets
 * bit 0x2, and each of them then asks for a rebind. executeBindings takes and clears the mask
 * under the lock. When either bit is set, it reads the model and pushes every value in one pass.
 * Visibility of the badge and the scene text comes from the model, not from the caller.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityModel;

public class ActivityListItemBindingImpl extends ActivityListItemBinding {

  @Nullable
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;


  /**
   * Maps two view ids to slots 5 and 6 of the seven-slot array that mapBindings fills; slots 0 to
   * 4 are views located by their binding tags.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.item_activity_cover, 5);
    sViewsWithIds.put(R.id.item_activity_show_time, 6);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityListItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityListItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the binding tags left on the tag-located views once they have been found.
    this.applyBadge.setTag(null);
    this.holdText.setTag(null);
    this.titleText.setTag(null);
    this.sceneText.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so a later lookup from the root view returns it.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all views even before any model is
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ors, replacing a pending model bit with the full-refresh bit; both
      // fall under the 0x3 mask tested in executeBindings, so no update is lost.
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
    if (41 == variableId) {
      setModel((ActivityModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ActivityModel Model) {
    // The model is stored before the dirty bit is set, so the next executeBindings reads this
    // value.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed to super is 0, so no observed field exists and no field change
    // ever schedules a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock: a setModel arriving during the pass sets a fresh bit
      // and schedules another rebind instead of being wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActivityModel model = this.model;
    boolean modelIsAppliedViewIsVisibleBoolean = false;
    java.lang.String modelSceneJavaLangString = null;
    java.lang.String modelHoldJavaLangString = null;
    java.lang.String modelTitleJavaLangString = null;
    int modelIsAppliedId1IntObservableInt = 0;
    boolean modelSceneStringNULLViewIsIntVisible = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null model every string stays null and is_apply stays 0, so all three texts are
        // set to null and setVisible receives false for both the badge and the scene text.
        if (model != null) {
          // read model.scene
          modelSceneJavaLangString = model.scene;
          // read model.title
          modelTitleJavaLangString = model.title;
          // read model.hold
          modelHoldJavaLangString = model.hold;
          // read model.is_apply
          modelIsAppliedId1IntObservableInt = model.is_apply;
        }


        // model.scene is not empty
        modelSceneStringNULLViewIsIntVisible = !android.text.TextUtils.isEmpty(modelSceneJavaLangString);


        // read model.is_apply==1
        modelIsAppliedViewIsVisibleBoolean = (modelIsAppliedId1IntObservableInt) == (1);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.applyBadge, modelIsAppliedViewIsVisibleBoolean);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.holdText, modelHoldJavaLangString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleJavaLangString);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.sceneText, modelSceneJavaLangString);
      com.melvitra.kcwc.base.ViewBindingAdapters.setVisible(this.sceneText, modelSceneStringNULLViewIsIntVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
