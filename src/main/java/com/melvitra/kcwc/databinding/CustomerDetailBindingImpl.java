/*
 * Binds the customer detail screen by mapping its inflated layout into 19 slots. Five of those
 * slots are nested bindings for included layouts, and one Boolean, the isCar flag, is pushed into
 * four of them. setIsCar stores the flag in the inherited field enabled, sets dirty bit 0x1 and
 * requests a rebind. executeBindings snapshots and clears the dirty bits under the lock, forwards
 * the flag when bit 0x1 or 0x2 is set, and then runs each include's pending bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all fan out to the same five includes,
 * so those includes stay in step with this parent.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class CustomerDetailBindingImpl extends CustomerDetailCarBinding {

    /**
     * Slot 1 (contentLayout) hosts four included layouts in slots 4 to 7, and slot 2
     * (bottomLayout) hosts the car base layout in slot 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The count 19 matches the slot count passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(
            1,
            new String[] {"body_customer_detail_car_care", "body_customer_detail_brand_favourite", "body_customer_detail_use_habit", "body_customer_detail_foot_history"},
            new int[] {4, 5, 6, 7},
            new int[] {R.layout.body_customer_detail_car_care, R.layout.body_customer_detail_brand_favourite, R.layout.body_customer_detail_use_habit, R.layout.body_customer_detail_foot_history});
        sIncludes.setIncludes(
            2,
            new String[] {"body_customer_detail_car_base"},
            new int[] {3},
            new int[] {R.layout.body_customer_detail_car_base});
        // Maps view ids to slots 8 to 18, which the private constructor hands to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 8);
        sViewsWithIds.put(R.id.title_layout, 9);
        sViewsWithIds.put(R.id.title_bar_back, 10);
        sViewsWithIds.put(R.id.title_bar_text, 11);
        sViewsWithIds.put(R.id.title_function_btn, 12);
        sViewsWithIds.put(R.id.this_date, 13);
        sViewsWithIds.put(R.id.key_bottom, 14);
        sViewsWithIds.put(R.id.key_msg, 15);
        sViewsWithIds.put(R.id.key_sms, 16);
        sViewsWithIds.put(R.id.key_tell, 17);
        sViewsWithIds.put(R.id.key_file, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final LinearLayout contentLayout;
    @Nullable
    private final CarCareBinding carCareInclude;
    @Nullable
    private final BrandFavouriteBinding brandFavouriteInclude;
    @Nullable
    private final UseHabitBinding useHabitInclude;
    @Nullable
    private final FootHistoryBinding footHistoryInclude;
    @NonNull
    private final RelativeLayout bottomLayout;
    @Nullable
    private final CarBaseBinding carBaseInclude;

    public CustomerDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 19-slot array: slots 0 to 2 hold plain views, slots 3
        // to 7 hold include bindings, and slots 8 to 18 hold the views that have ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CustomerDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.melvitra.kcwc.view.FunctionView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.carCareInclude = (CarCareBinding) bindings[4];
        // Registers the include as a child of this binding, so the include's rebinds are tied to
        // this parent.
        setContainedBinding(this.carCareInclude);
        this.brandFavouriteInclude = (BrandFavouriteBinding) bindings[5];
        setContainedBinding(this.brandFavouriteInclude);
        this.useHabitInclude = (UseHabitBinding) bindings[6];
        setContainedBinding(this.useHabitInclude);
        this.footHistoryInclude = (FootHistoryBinding) bindings[7];
        setContainedBinding(this.footHistoryInclude);
        this.bottomLayout = (android.widget.RelativeLayout) bindings[2];
        this.bottomLayout.setTag(null);
        this.carBaseInclude = (CarBaseBinding) bindings[3];
        setContainedBinding(this.carBaseInclude);
        // Stores this binding on root, so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Runs last, after every slot is assigned, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, kept separate from the 0x1 that setIsCar sets;
                // executeBindings tests the mask 0x3, so either bit causes the flag to be
                // forwarded.
                mDirtyFlags = 0x2L;
        }
        // The includes are invalidated as well, because their own dirty state is separate from
        // this one.
        carBaseInclude.invalidateAll();
        carCareInclude.invalidateAll();
        brandFavouriteInclude.invalidateAll();
        useHabitInclude.invalidateAll();
        footHistoryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags is shared with setters that may run on other threads, so it is read under
        // the same lock that executeBindings uses.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts here, because executeBindings runs those includes
        // too.
        if (carBaseInclude.hasPendingBindings()) {
            return true;
        }
        if (carCareInclude.hasPendingBindings()) {
            return true;
        }
        if (brandFavouriteInclude.hasPendingBindings()) {
            return true;
        }
        if (useHabitInclude.hasPendingBindings()) {
            return true;
        }
        if (footHistoryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 20 is routed to setIsCar; any other id returns false, which tells the
            // caller that this layout has no such variable.
            case 20:
                setIsCar((Boolean) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
        }

    @Override
    public void setIsCar(@Nullable Boolean enabled) {
        // Stored in the inherited field enabled, which executeBindings reads.
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that property 20 changed.
        notifyPropertyChanged(20);
        // requestRebind schedules executeBindings instead of running it at once, so several setter
        // calls can share one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        carBaseInclude.setLifecycleOwner(lifecycleOwner);
        carCareInclude.setLifecycleOwner(lifecycleOwner);
        brandFavouriteInclude.setLifecycleOwner(lifecycleOwner);
        useHabitInclude.setLifecycleOwner(lifecycleOwner);
        footHistoryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are snapshotted and cleared together, so a setter that runs during the pass
            // sets fresh bits and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;
        // Example: after setIsCar alone, dirtyFlags is 0x1 and 0x1 & 0x3 = 0x1, so the flag is
        // forwarded; right after construction it is 0x2, which also passes.
        if ((dirtyFlags & 0x3L) != 0) {

            // footHistoryInclude gets no flag, and brandFavouriteInclude receives it through
            // setFavourite rather than setVisible.
            this.carCareInclude.setVisible(enabled);
            this.brandFavouriteInclude.setFavourite(enabled);
            this.useHabitInclude.setVisible(enabled);
            this.carBaseInclude.setVisible(enabled);
        }
        // Runs each include's bindings now, so the values set just above reach their views in the
        // same pass.
        executeBindingsOn(carBaseInclude);
        executeBindingsOn(carCareInclude);
        executeBindingsOn(brandFavouriteInclude);
        executeBindingsOn(useHabitInclude);
        executeBindingsOn(footHistoryInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
