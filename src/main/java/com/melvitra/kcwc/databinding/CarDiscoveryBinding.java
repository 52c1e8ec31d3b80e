/*
 * Concrete binding for the car discovery layout with no data variables of its own. It locates the
 * views, hands them to BaseCarDiscoveryBinding and keeps the included bottom-icons binding in
 * step. Invalidation, pending checks, the lifecycle owner and binding passes are all forwarded to
 * bottomIcons. A change reported by that child sets bit 0x1 on this binding.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class CarDiscoveryBinding extends BaseCarDiscoveryBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total. The include is declared on slot 0, the enclosing RelativeLayout,
        // and its nested binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"car_discovery_bottom_icons"},
            new int[] {2},
            new int[] {com.melvitra.kcwc.R.layout.car_discovery_bottom_icons});
	    // Slots 1 and 3 to 6 are found by id. Slot 2 has no id entry because the include fills it.
	    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.emptyRl, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.frame, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.filtrate_click, 4);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.filtrate, 5);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.filtrate_car, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mBoundView0;

    public CarDiscoveryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CarDiscoveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field id 0, which onFieldChange maps to bottomIcons.
        super(bindingComponent, root, 1
            , (com.melvitra.kcwc.databinding.CarDiscoveryBottomIconsBinding) bindings[2]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (com.melvitra.kcwc.view.swipecard.SwipeFlingAdapterView) bindings[3]
        );
        this.mBoundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mBoundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks this binding as fully dirty. The child is invalidated right after,
                // so its views are refreshed in the same scheduled pass.
                mDirtyFlags = 0x2L;
        }
        bottomIcons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child counts as pending for this binding even when this binding's own bits are
        // 0.
        if (bottomIcons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        bottomIcons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomIcons((com.melvitra.kcwc.databinding.CarDiscoveryBottomIconsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomIcons(com.melvitra.kcwc.databinding.CarDiscoveryBottomIconsBinding BottomIcons, int fieldId) {
        // Only the all-fields notification sets 0x1 and returns true; any other fieldId is ignored
        // and returns false.
        if (fieldId == com.melvitra.kcwc.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // None of this binding's own views depend on the dirty bits, so the pass only runs the
        // child's pending bindings.
        executeBindingsOn(bottomIcons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bottomIcons
    flag mapping end*/
}
