/*
 * Concrete binding for activity_jinli_lottery_list, built around a root view whose tree already
 * exists. The public constructor calls mapBindings to collect the root and the ten views with ids
 * into an 11-slot array, using sViewsWithIds to choose each slot. The private constructor then
 * casts each slot and passes it to the base class. Because the layout has no variables or observed
 * fields, the rebind cycle only moves mDirtyFlags. invalidateAll sets it, requestRebind schedules
 * executeBindings, executeBindings clears it, and hasPendingBindings reports whether it is set.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityJinliLotteryListBindingImpl extends ActivityJinliLotteryListBinding  {

    /**
     * The layout pulls in no other layouts with include, so mapBindings receives null for that
     * table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // maps each view id of the layout to its index in the bindings array
    static {
        // Slot 0 is missing from the table because it holds the root view, which mapBindings finds
        // without an id. For example, refreshLayout maps to 1, so bindings[1] becomes the
        // refreshLayout field.
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.refreshLayout, 1);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.nestedScrollView, 2);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_name, 3);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.all_prizes_values, 4);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.hint, 5);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_list, 6);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_bar_frame, 7);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.title_bar_back, 8);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.bar_title, 9);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.bar_spit, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * The size 11 is one more than the highest index in sViewsWithIds (10, bar_spit), so every
     * mapped view has a slot.
     */
    public ActivityJinliLotteryListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityJinliLotteryListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // allPrizesValues is slot 4 and barSpit is slot 10. A slot holding a view of another type
        // throws ClassCastException here. Passing 0 fields means nothing is observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (View) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (ImageButton) bindings[8]
            , (RelativeLayout) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's view tag, which mapBindings used to find it. setRootTag then records
        // this binding on root so DataBindingUtil can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, since it ran when super
        // returned. invalidateAll replaces that value with 1 and schedules the first
        // executeBindings.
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
            // True from construction or any invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases in the switch, every field change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // the layout has no binding expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Reading and resetting under the same lock that invalidateAll uses stops an invalidation
        // from slipping in between the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
