/*
 * Concrete binding for pat_body_count whose root view is itself the count TextView, so the binding
 * array holds one slot and no id table is needed. setVariable routes id 50 to setDataCountHolder,
 * which only stores the holder. Only invalidateAll sets the dirty flags, and executeBindings
 * clears them without writing to any view.
 */
package com.melvitra.kcwc.databinding;

import android.view.View;

public class PatBodyCountBindingImpl extends PatBodyCountBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }

    public PatBodyCountBindingImpl(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // One slot: index 0 is the root, which is also countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PatBodyCountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the binding marker tag on the root view, which was used to locate it.
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; bit 0x1 is never set in this class.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false.
        if (50 == variableId) {
            setDataCountHolder((com.melvitra.kcwc.me.patnewcar.DataCountHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataCountHolder(@android.support.annotation.Nullable com.melvitra.kcwc.me.patnewcar.DataCountHolder DataCountHolder) {
        // Stores the holder without setting a flag, notifying or requesting a rebind, so nothing
        // in this class reacts to the new value.
        this.dataCountHolder = DataCountHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the only work done, which makes hasPendingBindings return
            // false after a pass.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
