/*
 * Concrete binding for activity_join_roadbook_jinli. The public constructor lets mapBindings
 * gather the root LinearLayout and eleven views with ids into a 12-slot array, guided by
 * sViewsWithIds. The private constructor casts each slot and passes it to the base class. With no
 * variables or observed fields in the layout, rebinding only toggles mDirtyFlags. invalidateAll
 * sets it and requests a rebind, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActivityJoinRoadbookJinliBindingImpl extends ActivityJoinRoadbookJinliBinding  {

    /**
     * The layout includes no other layouts, so null goes to mapBindings for that table.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // maps each view id of the layout to its index in the bindings array
    static {
        // Slot 0 is taken by the root, which mapBindings finds without this table. For example,
        // action_add_coupon maps to 8, and bindings[8] becomes addCoupon.
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_title, 1);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_price, 2);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_saler_nums, 3);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_users, 4);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.container_coupon, 5);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.lottery_position, 6);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.coupon_list, 7);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.action_add_coupon, 8);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.checkbox_agree, 9);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.action_agreement, 10);
        sViewsWithIds.put(com.melvitra.kcwc
                .R.id.action_do_commit, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The array length 12 is the highest index, 11 (action_do_commit), plus one.
     */
    public ActivityJoinRoadbookJinliBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityJoinRoadbookJinliBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order. That is why doCommit, slot 11,
        // comes before checkboxAgree, slot 9. A wrong view type in any slot throws
        // ClassCastException, and the count 0 disables field observation.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (CheckBox) bindings[9]
            , (LinearLayout) bindings[5]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root tag that mapBindings used to find the root, then setRootTag stores this
        // binding on the view so DataBindingUtil can retrieve it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags holds all ones from its initializer at this point. invalidateAll lowers it
        // to 1 and schedules the first executeBindings.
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
            // Any nonzero flag means executeBindings has not yet run since the last invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Whatever the variableId or value, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // the layout has no binding expressions; only the dirty flags are cleared
        long dirtyFlags = 0;
        // Shares the lock with invalidateAll so that flags set concurrently are not lost between
        // reading and resetting.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
