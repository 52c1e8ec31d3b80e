/*
 * Concrete binding for activity_jinli_prize_list. mapBindings walks the existing root view and
 * places the root plus the eleven views with ids into a 12-slot array, as sViewsWithIds directs.
 * The private constructor casts the slots into the base fields. The layout has no variables or
 * observable fields, so the binding's state is just mDirtyFlags. invalidateAll raises it and
 * requests a rebind, executeBindings lowers it, and hasPendingBindings reports whether it is
 * raised.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityJinliPrizeListBindingImpl extends ActivityJinliPrizeListBinding  {

    /**
     * No included layouts exist here, so null is passed as the include table to mapBindings.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // maps each view id of the layout to its index in the bindings array
    static {
        // Slot 0 is left out because mapBindings always places the root view there. For example,
        // top_prize_type maps to 2, so bindings[2] becomes topPrizeType.
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.nestedScrollView, 1);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.top_prize_type, 2);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.top_prize_num, 3);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.all_prizes_values, 4);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.all_prizes_values_unit, 5);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.hint, 6);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_list, 7);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_bar_frame, 8);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_bar_back, 9);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.bar_title, 10);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.bar_spit, 11);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The size 12 equals the highest index in the table (11, bar_spit) plus one. A new view with
     * an id needs both a table entry and a larger size.
     */
    public ActivityJinliPrizeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityJinliPrizeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, so slots appear out of order; for
        // example, topPrizeNum (3) and topPrizeType (2) come last. A view of the wrong type in any
        // slot throws ClassCastException. The count 0 means no fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (NestedScrollView) bindings[1]
            , (ImageButton) bindings[9]
            , (RelativeLayout) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the tag that let mapBindings recognise the root. setRootTag then stores this
        // binding on the view, which is how DataBindingUtil finds it again.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer left mDirtyFlags at all ones after super returned. invalidateAll
        // narrows it to 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction or invalidateAll until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variableId is accepted and ignored, and the method always returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so false is returned for every local field.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // the layout has no binding expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Uses the same lock as invalidateAll, so an invalidation cannot land between the read and
        // the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
