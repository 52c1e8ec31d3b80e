/*
 * Concrete JoinLotteryMemberItemBinding whose layout consists of the image view alone, found at
 * bindings index 0. mDirtyFlags, guarded by the instance lock, records pending work. The
 * constructor's invalidateAll sets it and requests a rebind, and executeBindings clears it without
 * changing the view. setItem only stores the user.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JoinLotteryMemberItemBindingImpl extends com.melvitra.kcwc.databinding.JoinLotteryMemberItemBinding{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * One slot with no includes and no id table, so index 0 is the image view itself.
     */
    public JoinLotteryMemberItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private JoinLotteryMemberItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        // Clears the image view's tag before the root is tagged for this binding.
        this.draweeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2, replacing any earlier bits, and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any flag bit remains, for example 0x2 after construction, and false once
     * executeBindings has set them to 0.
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
     * Handles only id 24 and casts its value to UserBean, so a value of another type throws
     * ClassCastException. Every other id returns false with no effect.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.EventInfoModel.UserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps the user for getItem without marking the binding dirty or requesting a rebind.
     */
    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.EventInfoModel.UserBean Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock so nothing reads as pending. The image view is not written.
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
