/*
 * Concrete LotteryTicketItemBinding for a RelativeLayout root whose four child views are located
 * by id through sViewsWithIds. The private constructor casts each slot to the type the base class
 * expects. mDirtyFlags, under the instance lock, marks pending work: invalidateAll sets it and
 * executeBindings clears it without writing to any view. setItem only stores the code entry.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LotteryTicketItemBindingImpl extends LotteryTicketItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns slots 1 to 4 to the ticket id, small image, status and divider ids, which leaves
     * slot 0 for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.ticketId, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.smallQR, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.statusTv, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.split, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * Requests 5 slots: the root plus the four ids in the table.
     */
    public LotteryTicketItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Reorders the slots into the base constructor's order: slot 2 becomes smallQrView, 4 becomes
     * splitView, 3 becomes statusView and 1 becomes ticketIdView. Each index must stay in step
     * with the id table.
     */
    private LotteryTicketItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and requests a rebind. The constructor calls it so that a pass is
     * pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, such as 0x2 after construction, and false after executeBindings
     * resets the flags to 0.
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
     * Only id 13 is handled here, with its value cast to CodesBean. Any other id returns false and
     * leaves the item unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setItem((com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean.CodesBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entry for getItem without setting a flag or requesting a rebind.
     */
    @Override
    public void setItem(@Nullable com.melvitra.kcwc.mvp.model.LotteryTicketListModel.ListBean.CodesBean Item) {
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock. None of the four views is updated here.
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
