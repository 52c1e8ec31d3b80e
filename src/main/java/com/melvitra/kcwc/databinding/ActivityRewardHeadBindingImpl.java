/*
 * Binds the activity_reward_head layout without any expressions. The constructor collects ten
 * views with mapBindings, passes nine to the parent, keeps the root and requests one rebind.
 * executeBindings only clears the dirty flags, so after that first pass hasPendingBindings returns
 * false until invalidateAll runs again. setHolder stores the holder without setting a flag or
 * requesting a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardHeadViewHolder;

public class ActivityRewardHeadBindingImpl extends ActivityRewardHeadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root layout.
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.head_icon, 2);
        sViewsWithIds.put(R.id.top_tip, 3);
        sViewsWithIds.put(R.id.top_tip2, 4);
        sViewsWithIds.put(R.id.money, 5);
        sViewsWithIds.put(R.id.count, 6);
        sViewsWithIds.put(R.id.des, 7);
        sViewsWithIds.put(R.id.head_des_icon, 8);
        sViewsWithIds.put(R.id.items_list_icon, 9);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public ActivityRewardHeadBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers the root at slot 0 and the nine id slots 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityRewardHeadBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter list, not slot order: bg is slot 1, but the next
        // argument, count, comes from slot 6.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, and setRootTag then stores this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only flag this layout defines, and it replaces the all-ones starting
                // value.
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
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (50 == variableId) {
            setHolder((RewardHeadViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable RewardHeadViewHolder Holder) {
        // Neither flags nor notifies, so calling this leaves hasPendingBindings unchanged and
        // schedules no pass.
        this.holder = Holder;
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
            // Taking and zeroing the flags is the whole pass, which is enough to clear pending
            // state after a rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 1 (0x2L): null
        flag mapping end*/
}
