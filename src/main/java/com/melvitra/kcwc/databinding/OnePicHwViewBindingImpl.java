/*
 * Implements the one_pic_hw_view binding. mapBindings puts the tagged root ConstraintLayout in
 * slot 0 and the R.id.cover image in slot 1, and both go to the base constructor. setVariable
 * routes variable id 50 to setOnPicWithWHHolder, which only stores the holder, and executeBindings
 * clears the dirty flags without touching any view.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.viewholder.OnPicWithWHHolder;

public class OnePicHwViewBindingImpl extends OnePicHwViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // R.id.cover carries no binding tag; this entry lets mapBindings place it in slot 1, which
        // becomes picView.
        sViewsWithIds.put(R.id.cover, 1);
    }

    public OnePicHwViewBindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        // Two slots: 0 for the tagged root and 1 for R.id.cover.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private OnePicHwViewBindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]);
        // rootLayout was assigned by the base constructor, so its marker tag can be cleared right
        // after super.
        this.rootLayout.setTag(null);
        // Registers this binding on the root so bind(view) returns it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initializer with 0x2, so hasPendingBindings stays true until
            // the scheduled pass clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Starts false, so any id other than 50 is reported as not handled.
        boolean returnVal = false;
        switch (variableId) {
            case 50:
                setOnPicWithWHHolder((OnPicWithWHHolder) variable);

                returnVal = true;
                break;
            default:
        }
        return returnVal;
    }

    @Override
    public void setOnPicWithWHHolder(@Nullable OnPicWithWHHolder Holder) {
        // Only assigns the field: no dirty bit, notification or rebind follows.
        this.holder = Holder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock; the copied value is not used afterwards.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
