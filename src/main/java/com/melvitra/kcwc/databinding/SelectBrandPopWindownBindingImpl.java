/*
 * Concrete binding for select_brand_pop_windown. The constructor locates the root and eight views
 * by id, hands them to the superclass, and schedules a first pass. setBrand raises bit 0x1 and
 * invalidateAll sets bit 0x2 of mDirtyFlags under the instance lock, and each is followed by a
 * rebind request. executeBindings only zeroes the word, so brand is stored and announced but never
 * written to a view here.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for select_brand_pop_windown: the views are looked up by id.
 */
public class SelectBrandPopWindownBindingImpl extends SelectBrandPopWindownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 hold the ids and slot 0 is the root, hence the 9 passed to mapBindings.
        sViewsWithIds.put(R.id.allBrandsText, 1);
        sViewsWithIds.put(R.id.brandList, 2);
        sViewsWithIds.put(R.id.closeImg, 3);
        sViewsWithIds.put(R.id.hotBrandsText, 4);
        sViewsWithIds.put(R.id.sideBarHintText, 5);
        sViewsWithIds.put(R.id.titleText, 6);
        sViewsWithIds.put(R.id.topLine, 7);
        sViewsWithIds.put(R.id.unLimitText, 8);
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SelectBrandPopWindownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single walk of the view tree fills an array of 9 views indexed by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SelectBrandPopWindownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of the array must match sViewsWithIds: slot 1 is allBrandsText and slot 8 is
        // unLimitText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the lookup tag from the root LinearLayout.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits with 0x2. Any non-zero value keeps hasPendingBindings true
            // until the next pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the brand id is handled. Anything else returns false, and a wrong type throws
        // ClassCastException.
        if (BR.brand == variableId) {
            setBrand((com.melvitra.kcwc.common.selectbrand.BrandSelectPop) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBrand(@Nullable com.melvitra.kcwc.common.selectbrand.BrandSelectPop brand) {
        this.brand = brand;
        synchronized(this) {
            // OR preserves an invalidateAll bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told about the change before the rebind pass runs.
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view reads brand, so the pass only clears the flags.
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
