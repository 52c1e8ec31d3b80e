/*
 * Concrete binding for the reward list item, which finds its five views through mapBindings and
 * the static id table and tracks pending work in one dirty-flag word. setViewHolder only stores
 * the holder. executeBindings clears the flags without touching any view, so this binding gives
 * typed view access and stores the holder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public  class RewardRvItemBindingImpl extends com.melvitra.kcwc.databinding.RewardRvItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The id table maps each view that has an id to its slot in the bindings array: top_tip 1,
     * money 2, time 3, div 4. Slot 0 is the root, which gives the 5 slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static { sIncludes = null; sViewsWithIds = new SparseIntArray(); sViewsWithIds.put(R.id.top_tip, 1); sViewsWithIds.put(R.id.money, 2); sViewsWithIds.put(R.id.time, 3); sViewsWithIds.put(R.id.div, 4); }

    public RewardRvItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) { this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)); }
    /**
     * Slots are passed to the superclass constructor in its parameter order, not slot order:
     * divider comes from slot 4, rootLayout from slot 0 and topTipText from slot 1.
     */
    private RewardRvItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only bit 0x2, the full-refresh bit, and schedules a rebind. This replaces the
        // all-ones initial value of mDirtyFlags, because field initializers run before the rest of
        // this constructor body.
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
        // Any nonzero bit means a rebind is still owed; the lock pairs with every writer of
        // mDirtyFlags.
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
        // 50 is the id of this layout's binding variable
        if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardRvItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardRvItemViewHolder viewHolder) {
        // Only the field changes: no dirty bit is set, no property change is announced, and no
        // rebind is requested.
        this.viewHolder = viewHolder;
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means any change made after this point sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
