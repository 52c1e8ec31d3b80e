/*
 * Unpacks the content section's fourteen view slots and keeps its included month-select binding in
 * step, but binds no data to the TextViews itself. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass through to the month-select binding, so the
 * section rebinds, reports pending work and runs its bindings as one unit. The fragment is only
 * stored, and setting it neither sets a dirty bit nor requests a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.roadbookauth.roadbookdetail.RoadBookDetailFragment;

public class RoadBookDetailContentBindingImpl extends RoadBookDetailContentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The array has fourteen slots; the single include under the root (slot 0) goes to slot 1
        // with the month_select layout.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[]{"month_select"},
                new int[]{1}, new int[]{R.layout.month_select});
        // The twelve TextViews found by ID fill slots 2 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.time, 3);
        sViewsWithIds.put(R.id.quorum, 4);
        sViewsWithIds.put(R.id.merchant, 5);
        sViewsWithIds.put(R.id.prize, 6);
        sViewsWithIds.put(R.id.prize_our, 7);
        sViewsWithIds.put(R.id.quan, 8);
        sViewsWithIds.put(R.id.quan_our, 9);
        sViewsWithIds.put(R.id.zhong, 10);
        sViewsWithIds.put(R.id.zhong_our, 11);
        sViewsWithIds.put(R.id.xiaosuo, 12);
        sViewsWithIds.put(R.id.xiaosuo_our, 13);
    }

    private final android.support.constraint.ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a month-select change and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public RoadBookDetailContentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RoadBookDetailContentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, the month-select binding, which onFieldChange handles as
        // field 0. Argument order differs from slot order: merchant is slot 5 but comes first, and
        // name is slot 2.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[5]
                , (MonthSelectBinding) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Only the root has its binding tag cleared; setRootTag links it to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit and marks the month-select binding dirty too.
            mDirtyFlags = 0x4L;
        }
        monthSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the month-select binding counts as pending here.
        if (monthSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 50 is accepted; any other id returns false.
        if (50 == variableId) {
            setFragment((RoadBookDetailFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable RoadBookDetailFragment fragment) {
        // Stores the value without setting a dirty bit, notifying observers or requesting a
        // rebind, so this call alone changes nothing on screen.
        this.fragment = fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on to the month-select binding.
        monthSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the month-select binding; other ids are unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeMonthSelect((MonthSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMonthSelect(MonthSelectBinding monthSelect, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true to report the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, but no bit changes a view in this
            // binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the month-select binding's pending work in this pass.
        executeBindingsOn(monthSelect);
    }
    /* flag mapping
        flag 0 (0x1L): monthSelect
        flag 2 (0x4L): null
    flag mapping end*/
}
