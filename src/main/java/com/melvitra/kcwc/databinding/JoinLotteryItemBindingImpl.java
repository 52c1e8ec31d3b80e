/*
 * Concrete JoinLotteryItemBinding for a layout whose root is a RelativeLayout holding the cover
 * image. The image is located through the R.id.item_cover entry in sViewsWithIds. Pending state
 * lives in mDirtyFlags under the instance lock. invalidateAll sets it and requests a rebind, and
 * executeBindings clears it without touching either view. setItem only records the item.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class JoinLotteryItemBindingImpl extends com.melvitra.kcwc.databinding.JoinLotteryItemBinding{

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps R.id.item_cover to bindings index 1, which leaves index 0 for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.item_cover, 1);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Asks mapBindings for 2 slots: the root RelativeLayout at 0 and the cover image at 1.
     */
    public JoinLotteryItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Passes slot 1 up as draweeView, matching the id table. Using 0 here would cast the
     * RelativeLayout and throw ClassCastException.
     */
    private JoinLotteryItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag associates the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 and requests a rebind. The constructor calls it so a binding
     * pass is pending from the start.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example 0x2 after construction, and false after
     * executeBindings resets the flags to 0.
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
     * Accepts only id 24 and casts its value to ListBean. Other ids return false and leave mItem
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Assigns the item for getItem and does not set a flag or request a rebind.
     */
    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryJoinMembersModel.ListBean Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock so hasPendingBindings turns false. Neither view is updated
     * here.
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
