/*
 * Implements the evaluation point row binding as a holder for four id-mapped views under a
 * ConstraintLayout root, with no listeners. The constructor maps a five-slot array, passes the
 * slots to the base class and calls invalidateAll. executeBindings only clears the flags, and
 * setViewModel stores the model without setting a bit, so after the first pass hasPendingBindings
 * stays false.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopHomeEvaluateViewHolder;

public class FragmentShopHomeNoCarEvaluatePointItemBindingImpl extends FragmentShopHomeNoCarEvaluatePointItemBinding  {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each non-root slot is found by resource id; slot 0 is the root, and no view is located
        // by binding tag.
        sViewsWithIds.put(R.id.evaluate_item_title, 1);
        sViewsWithIds.put(R.id.evaluate_item_bg, 2);
        sViewsWithIds.put(R.id.evaluate_item_show, 3);
        sViewsWithIds.put(R.id.evaluate_item_point, 4);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRootLayout;

    
    /**
     * 5 slots: 0 for the root ConstraintLayout and 1 to 4 for the views listed in sViewsWithIds.
     */
    public FragmentShopHomeNoCarEvaluatePointItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShopHomeNoCarEvaluatePointItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Slots go in base-parameter order, so slot 2 becomes
        // evaluateItemBg and slot 1 becomes evaluateItemTitle.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules the pass that clears them.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    /**
     * True only between invalidateAll and the next executeBindings, because nothing else in this
     * class sets a bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

        /**
         * Only id 50 is accepted, cast to ShopHomeEvaluateViewHolder; any other id returns false.
         */
        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setViewModel((ShopHomeEvaluateViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns the field. No observer is notified and no rebind is requested.
     */
    @Override
    public void setViewModel(@Nullable ShopHomeEvaluateViewHolder viewModel) {
        this.mViewModel = viewModel;
    }

 
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and clears the flags under the lock; no view is written here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
