/*
 * The concrete binding for the year prize layout. One mapBindings pass, driven by the static
 * id-to-slot table, finds the views. The constructor casts them into PrizeYearSettingBinding's
 * parameter order, then tags the root and schedules the first rebind. No variables or expressions
 * are bound, so a rebind only clears mDirtyFlags under this object's lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class PrizeYearSettingBindingImpl extends PrizeYearSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten ids take slots 1 to 10, and slot 0 is the root scroll view, so 11 slots are
        // requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.year_lottery_intro, 1);
        sViewsWithIds.put(R.id.lottery_price, 2);
        sViewsWithIds.put(R.id.lottery_saler_nums, 3);
        sViewsWithIds.put(R.id.lottery_users, 4);
        sViewsWithIds.put(R.id.prize_for_one, 5);
        sViewsWithIds.put(R.id.month_prize_one, 6);
        sViewsWithIds.put(R.id.month_prize_num, 7);
        sViewsWithIds.put(R.id.e_lv, 8);
        sViewsWithIds.put(R.id.coupon_time, 9);
        sViewsWithIds.put(R.id.action_sumit, 10);
    }

    /**
     * Reads as all pending until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PrizeYearSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PrizeYearSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not the slots. For example, actionSumit
        // is slot 10 but comes first, while yearLotteryIntro (slot 1) comes last.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (TextView) bindings[9]
                , (RecyclerView) bindings[8]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[1]
        );
        // Removes the lookup tag from the root and then stores this binding on it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit marks the whole binding, because there are no separate fields to flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are swapped out under the lock, so work requested concurrently is not lost
        // between passes.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
