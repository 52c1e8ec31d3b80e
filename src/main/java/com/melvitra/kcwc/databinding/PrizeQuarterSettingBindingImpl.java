/*
 * The concrete binding for the quarter prize layout. A static id-to-slot table drives one
 * mapBindings pass over the root, and the resulting slots are cast and passed to
 * PrizeQuarterSettingBinding in its parameter order. The constructor then tags the root and marks
 * the binding dirty. Because there are no variables or expressions, each rebind only clears
 * mDirtyFlags under this object's lock.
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

public class PrizeQuarterSettingBindingImpl extends PrizeQuarterSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven ids take slots 1 to 11, and slot 0 is the root scroll view, which gives the 12
        // slots requested below. Adding a view means adding a new slot number and raising that
        // count.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.quarter_city, 1);
        sViewsWithIds.put(R.id.quarter_lottery_intro, 2);
        sViewsWithIds.put(R.id.lottery_price, 3);
        sViewsWithIds.put(R.id.lottery_saler_nums, 4);
        sViewsWithIds.put(R.id.lottery_users, 5);
        sViewsWithIds.put(R.id.prize_for_one, 6);
        sViewsWithIds.put(R.id.month_prize_one, 7);
        sViewsWithIds.put(R.id.month_prize_num, 8);
        sViewsWithIds.put(R.id.e_lv, 9);
        sViewsWithIds.put(R.id.coupon_time, 10);
        sViewsWithIds.put(R.id.action_sumit, 11);
    }

    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PrizeQuarterSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private PrizeQuarterSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and parameter order differ. For example, actionSumit comes first but sits in
        // slot 11, and quarterCity (slot 1) is the second-to-last argument.
        super(bindingComponent, root, 0
                , (Button) bindings[11]
                , (TextView) bindings[10]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (NestedScrollView) bindings[0]
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        // Drops the root's layout tag, then records this binding on the root so the view can be
        // mapped back to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough here, since this binding tracks no separate fields.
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
        // With zero observed fields, no change event can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags atomically, so a concurrent invalidateAll lands either in
        // this pass or in the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
