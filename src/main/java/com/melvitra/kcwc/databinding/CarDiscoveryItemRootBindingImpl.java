/*
 * Connects the CardView root of the item layout to its two included layouts, which arrive already
 * bound at slots 1 and 2, and keeps their state in step with its own. invalidateAll,
 * hasPendingBindings and setLifecycleOwner forward to both includes. onFieldChange records a
 * change in either include as a dirty bit, and executeBindings runs both includes' bindings in a
 * fixed order. This binding has no variables of its own, so setVariable stores nothing.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class CarDiscoveryItemRootBindingImpl extends CarDiscoveryItemRootBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: the CardView root at 0 and the two includes.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        // The view at slot 0, the CardView, holds two includes: car_discovery_item2 is bound into
        // slot 1 and item_discover_car_ad into slot 2, each with its own binding.
        sIncludes.setIncludes(0,
            new String[] {"car_discovery_item2", "item_discover_car_ad"},
            new int[] {1, 2},
            new int[] {R.layout.car_discovery_item2, R.layout.item_discover_car_ad});
        sViewsWithIds = null;
    }
    /**
     * Bit 0x1 marks a car item change, 0x2 a car ad change and 0x4 a full rebind; all bits are set
     * until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CarDiscoveryItemRootBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CarDiscoveryItemRootBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives one observed field per include: id 0 for carItem2 and id
        // 1 for carAdItem, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.support.v7.widget.CardView) bindings[0]
            , (com.melvitra.kcwc.databinding.DiscoverCarAdBinding) bindings[2]
            , (com.melvitra.kcwc.databinding.CarDiscoveryItemBinding) bindings[1]
            );
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the includes before requesting this rebind, so each child is also dirty when
        // executeBindings reaches it.
        carItem2.invalidateAll();
        carAdItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either include has any, checked in that order.
        if (carItem2.hasPendingBindings()) {
            return true;
        }
        if (carAdItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the value.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both includes share this binding's lifecycle owner.
        carItem2.setLifecycleOwner(lifecycleOwner);
        carAdItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the observed field id to the include that changed; an unknown id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeCarItem2((com.melvitra.kcwc.databinding.CarDiscoveryItemBinding) object, fieldId);
            case 1 :
                return onChangeCarAdItem((com.melvitra.kcwc.databinding.DiscoverCarAdBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCarItem2(com.melvitra.kcwc.databinding.CarDiscoveryItemBinding carItem2, int fieldId) {
        // Only field id 0 of the include counts: it sets bit 0x1 and returns true, so the change
        // is treated as needing a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCarAdItem(com.melvitra.kcwc.databinding.DiscoverCarAdBinding carAdItem, int fieldId) {
        // Same rule as onChangeCarItem2, recorded in bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // Both includes are always passed on, the car item first and then the ad, whatever bits
        // were set.
        executeBindingsOn(carItem2);
        executeBindingsOn(carAdItem);
    }
}
