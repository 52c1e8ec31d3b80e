/*
 * Ties the inflated cars section layout to typed view fields and one holder variable. The static
 * id table tells mapBindings which views to collect into a seven-slot array, and the private
 * constructor hands those slots to the superclass in its own parameter order. It then tags the
 * root and calls invalidateAll to queue the first rebind. setVariable routes its single accepted
 * id to setHolder, and executeBindings only takes and clears the pending dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class LimitDiscountCarsBindingImpl extends LimitDiscountCarsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.top_bg, 1);
        sViewsWithIds.put(R.id.no_tag, 2);
        sViewsWithIds.put(R.id.top_div, 3);
        sViewsWithIds.put(R.id.item_title, 4);
        sViewsWithIds.put(R.id.max_rate_value, 5);
        sViewsWithIds.put(R.id.cars_rv, 6);
    }

    public LimitDiscountCarsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 must cover the highest slot in sViewsWithIds (6) plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LimitDiscountCarsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 6
        // (cars_rv) comes first as the RecyclerView. The 0 is the local field count, so no fields
        // are observed.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[3]
            );
        // Clears the tag that let mapBindings find the content layout, then marks the root view
        // with this binding.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing throws away any pending bits and leaves only the
                // invalidate-all value.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value before
            // the first executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A wrong object type for id 50 fails at the cast below with a ClassCastException.
        if (50 == variableId) {
            setHolder((com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.finddiscount.limitdiscount.view.CarsHolder Holder) {
        // Only stores the holder. No dirty bit is set and no rebind is requested.
        this.carsHolder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The value is read and zeroed under the same lock as invalidateAll, so a flag set in
            // between is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
