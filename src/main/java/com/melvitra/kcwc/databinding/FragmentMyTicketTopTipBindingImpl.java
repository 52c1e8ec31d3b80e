/*
 * Concrete binding for the top tip layout, whose root view is itself the tip TextView. It keeps
 * one dirty-flag long under synchronized(this) and binds no view properties. executeBindings only
 * clears the flags, and setItem only stores the holder, without touching the flags or requesting a
 * rebind.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

public class FragmentMyTicketTopTipBindingImpl extends FragmentMyTicketTopTipBinding {
    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id, so mapBindings fills only slot 0 with the root.
        sViewsWithIds = null;
    }

    public FragmentMyTicketTopTipBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The single slot, index 0, is the root TextView, which is passed up as tipTv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentMyTicketTopTipBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag on the root once it has been mapped.
        this.tipTv.setTag(null);
        this.setRootTag(root);
        // init dirty flags
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting bit 0x2 makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than 50.
        if (50 == variableId) {
            setItem((com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@android.support.annotation.Nullable com.melvitra.kcwc.ticket.myticket.TicketInfoItemHolder Item) {
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing the flags under the lock makes hasPendingBindings return
            // false once this has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
