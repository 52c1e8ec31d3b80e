/*
 * Concrete normal-discount binding. It resolves the block's four id'd views and the root into a
 * five-slot array, passes them up in the parent's order, tags the root with this binding and
 * invalidates so a rebind is queued. setHolder and setVariable(50, ...) only store the holder, and
 * executeBindings only consumes the dirty flags, so no view is written here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.melvitra.kcwc.R;

/**
 * 车展钜惠 优惠
 */
public class ExhibitionDiscountNormalDiscountBindingImpl extends ExhibitionDiscountNormalDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 4. Slot 0 is the root, giving the five slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.tip, 1);
        sViewsWithIds.put(R.id.rv, 2);
        sViewsWithIds.put(R.id.youhui_icon, 3);
        sViewsWithIds.put(R.id.discount_title, 4);
    }

    /**
     * Begins as -1, is set to 0x2 by invalidateAll in the constructor, and returns to 0 in
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public ExhibitionDiscountNormalDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ExhibitionDiscountNormalDiscountBindingImpl(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slot 4 is the title, 0 the root, 2 the RecyclerView, 1 the tip and 3 the icon, matching
        // the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            );
        // Clears the root's mapping tag, then setRootTag records this binding on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 50 is reported as not handled.
        if (50 == variableId) {
            setHolder((com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.NormalDiscountHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHolder(@Nullable com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.NormalDiscountHolder h) {
        // Stores the holder without setting a dirty bit or requesting a rebind.
        this.holder = h;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags in one locked step keeps hasPendingBindings false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
