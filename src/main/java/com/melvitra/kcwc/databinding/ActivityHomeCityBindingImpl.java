/*
 * Copies an ActivityModel into the city item's views. Two strings become plain texts, the scene
 * string drives both the text and the visibility of one view, and is_apply decides the visibility
 * of another. Changes are recorded in a dirty mask guarded by this object's lock, with 0x1 set by
 * setActivity and 0x2 by invalidateAll. executeBindings consumes the mask and makes all five view
 * calls whenever either bit was set. The cover views and dateText are only looked up and never
 * given values here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.mvp.model.ActivityModel;

public class ActivityHomeCityBindingImpl extends ActivityHomeCityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 7 hold views found by id; for example item_activity_show_time goes to slot 7
        // and becomes dateText. Slots 0 to 4 are filled from binding tags.
        sViewsWithIds.put(R.id.item_city_cover_frame, 5);
        sViewsWithIds.put(R.id.item_city_cover, 6);
        sViewsWithIds.put(R.id.item_activity_show_time, 7);
    }
    private long mDirtyFlags = -1L;

    public ActivityHomeCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots in all; the root RelativeLayout in slot 0 becomes statusLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHomeCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: statusText comes from slot 1, titleText from 2,
        // placeText from 3, sceneText from 4 and dateText from 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            );
        // Clears the binding tags of the five tag-mapped views, including the root, before
        // setRootTag stores this binding on the root.
        this.titleText.setTag(null);
        this.sceneText.setTag(null);
        this.placeText.setTag(null);
        this.statusText.setTag(null);
        this.statusLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which runs the null-activity path of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask tested in executeBindings, so this forces every
                // bound value to be rewritten.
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
        // Only id 41 is handled, the same id setActivity notifies; other ids return false without
        // touching the binding.
        if (41 == variableId) {
            setActivity((ActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ActivityModel activity) {
        this.activity = activity;
        synchronized(this) {
            // Sets the model bit before notifying property 41 and requesting a rebind, so the
            // scheduled pass sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field callbacks never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take and clear under the lock: a setActivity call arriving mid-pass sets a new bit
            // and requests a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.mvp.model.ActivityModel activity = this.activity;
        boolean activityIsApplyEq1 = false;
        boolean activitySceneNotEmpty = false;
        java.lang.String activityScene = null;
        java.lang.String activityTitle = null;
        java.lang.String activityHold = null;
        // Defaults used when activity is null: is_apply reads as 0 and every string as null.
        int activityIsApply = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (activity != null) {
                    // read activity.scene
                    activityScene = activity.scene;
                    // read activity.title
                    activityTitle = activity.title;
                    // read activity.hold
                    activityHold = activity.hold;
                    // read activity.is_apply
                    activityIsApply = activity.is_apply;
                }

                // TextUtils.isEmpty treats null and zero-length strings alike, so statusText's
                // visibility gets true only for a scene with at least one character; for example a
                // scene of "A" gives true and a null scene gives false.
                activitySceneNotEmpty = !TextUtils.isEmpty(activityScene);
                // Only is_apply exactly 1 gives true for titleText's visibility; 0, 2 or a null
                // activity all give false.
                activityIsApplyEq1 = (activityIsApply) == (1);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // is_apply drives titleText's visibility, hold fills sceneText, title fills placeText,
            // and scene sets statusText's visibility and then its text.
            ViewBindingAdapters.setVisible(this.titleText, Boolean.valueOf(activityIsApplyEq1));
            TextViewBindingAdapter.setText(this.sceneText, activityHold);
            TextViewBindingAdapter.setText(this.placeText, activityTitle);
            ViewBindingAdapters.setVisible(this.statusText, Boolean.valueOf(activitySceneNotEmpty));
            TextViewBindingAdapter.setText(this.statusText, activityScene);
        }
    }
}
