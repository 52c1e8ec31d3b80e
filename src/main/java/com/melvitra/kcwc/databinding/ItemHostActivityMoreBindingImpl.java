/*
 * Concrete binding for item_host_activity_more: it locates six views into an array, keeps the
 * title and hold text views privately, and copies activityInfo's title and hold strings into them.
 * Work is tracked in a dirty-flag bitmask. setActivityInfo sets 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears the mask under the object's lock, then refreshes both texts if
 * either bit was set. requestRebind only schedules executeBindings, so setters record work instead
 * of touching views directly.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;

public class ItemHostActivityMoreBindingImpl extends ItemHostActivityMoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to array slots 3, 4 and 5 for views found by id. Slots 0 to 2 hold the
        // root and the two text views whose content is bound.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_activity_day, 3);
        sViewsWithIds.put(R.id.item_activity_month, 4);
        sViewsWithIds.put(R.id.item_action_like, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView holdView;

    public ItemHostActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array and must cover the highest slot used, which is 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemHostActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order: like icon from slot 5, day from 3,
        // month from 4.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once it has been located.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.holdView = (TextView) bindings[2];
        this.holdView.setTag(null);
        // Associates this binding with the root view, so a later bind call on the same view can
        // find it.
        setRootTag(root);
        // Schedules the first refresh so the views reflect the current state even if no model is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x2 rather than OR-ing it in. Because executeBindings tests the 0x3 mask,
            // either bit alone causes a full refresh.
            mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a refresh is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 36 is accepted. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (36 == variableId) {
            setActivityInfo((ActivityInfoL4ActivityLlist) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivityInfo(@Nullable ActivityInfoL4ActivityLlist activityInfo) {
        // The field is written before the flag is raised, so the refresh that follows reads the
        // new model.
        this.activityInfo = activityInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1l;
        }
        // Notifies listeners registered for id 36 on this binding.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and reset in a single locked step. A flag set by another thread
            // after this point survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String activityInfoTitle = null;
        java.lang.String activityInfoHold = null;
        com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist activityInfo = this.activityInfo;

        // Example: after setActivityInfo alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1, so the
        // fields are read. After a pass with no changes the mask is 0, and both blocks are
        // skipped.
        if ((dirtyFlags & 0x3l) != 0) {

            // With a null model both strings stay null, and the text views are set from null.
            if (activityInfo != null) {
                // read activityInfo.title
                activityInfoTitle = activityInfo.title;
                // read activityInfo.hold
                activityInfoHold = activityInfo.hold;
            }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            // Both views are updated together under the same mask test. A change to either field
            // therefore rewrites both texts.
            TextViewBindingAdapter.setText(this.titleView, activityInfoTitle);
            TextViewBindingAdapter.setText(this.holdView, activityInfoHold);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffl;
    /* flag mapping
        flag 0 (0x1l): activityInfo
        flag 1 (0x2l): null
    flag mapping end*/
}
