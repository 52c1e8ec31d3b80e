/*
 * Fills MyRewardInfoBinding from an inflated reward info view tree that contains one included
 * empty-data layout. mapBindings fills thirteen slots using both the include table and the view-id
 * table. The private constructor passes them to the superclass in its alphabetical parameter
 * order. The included binding is local field 0. A change reported by it sets flag 0x1, and every
 * pass, and every invalidate or lifecycle call, is passed on to it, so parent and child stay in
 * step.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardInfoViewHolder;

public class MyRewardInfoImplBinding extends MyRewardInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 13 matches the slot count. setIncludes on entry 0 says the root holds one
        // include of layout_emptydata_exhibiton, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {
                "layout_emptydata_exhibiton"
        }, new int[] {
                1
        }, new int[] {
                com.melvitra.kcwc.R.layout.layout_emptydata_exhibiton
        });
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 12 come from view ids. Slot 0 is the root and slot 1 is the include, so
        // neither appears here.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.top_tip, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.top_tip2, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.money, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.bottom_line, 6);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.income, 7);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.expend, 8);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.div, 9);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.income_count, 10);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.expend_count, 11);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.bg_rv, 12);
    }

    public MyRewardInfoImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root, the include and eleven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MyRewardInfoImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because the included emptyView is observed as local field 0. This
        // is why onFieldChange only handles case 0.
        super(bindingComponent, root, 1
                , (com.melvitra.kcwc.view.CustomTextView) bindings[12]
                , (android.support.constraint.Guideline) bindings[6]
                , (android.view.View) bindings[9]
                , (com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[4]
                , (android.support.constraint.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the flag this method sets on a full invalidate, separate from 0x1, which
            // records a change in the included view.
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated too; otherwise only this binding's flags would be reset and the
        // include would skip its pass.
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the include counts as pending for this binding as well.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is handled here. Any other id returns false so the caller knows the variable
        // was not accepted.
        if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.friend.carplay.roadbook.reward.myreward.MyRewardInfoViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable MyRewardInfoViewHolder viewHolder) {
        // This only assigns the field; no flag is set and no rebind is requested.
        this.viewHolder = viewHolder;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding observes with the same lifecycle as this
        // one.
        this.emptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included emptyView; any other index is ignored and returns false.
        switch (localFieldId) {
        case 0:
            return onEmptyViewChanged((com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEmptyViewChanged(com.melvitra.kcwc.databinding.LayoutEmptydataExhibitonBinding emptyView, int fieldId) {
        // Only field id 0 marks this binding dirty with 0x1 and returns true, which asks the base
        // class for a rebind. Other ids return false and leave the flags alone.
        switch (fieldId) {
        case 0: {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are consumed under the lock so a change reported during the pass survives
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view of this layout is set from data. The pass only runs the included binding's own
        // pending work.
        executeBindingsOn(this.emptyView);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
