/*
 * Finds the root, the title view and the list of the share layout, hands the title and list to
 * SalesHomePageShareBinding and keeps the root privately. It accepts a ShareHolder under variable
 * ID 50, and its executeBindings only copies and clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class SalesHomePageShareContentBinding extends SalesHomePageShareBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The name ID fills slot 1, which becomes titleView, and recyclerView2 fills slot 2, which
        // becomes recyclerView; slot 0 is the root, found by its tag.
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.recyclerView2, 2);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * mapBindings returns three slots: root, title and list.
     */
    public SalesHomePageShareContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SalesHomePageShareContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        // Clears the root's binding tag, then setRootTag ties this binding to root so later
        // lookups on that view return this instance.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and schedules a rebind; hasPendingBindings stays true until
     * executeBindings clears them.
     */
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

    /**
     * ID 50 is cast to ShareHolder and passed to setModel; any other ID returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setModel((com.melvitra.kcwc.see.salsehomepage.model.ShareHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the holder for getModel: it sets no dirty flag, notifies no property and
     * schedules no rebind.
     */
    @Override
    public void setModel(@Nullable com.melvitra.kcwc.see.salsehomepage.model.ShareHolder Model) {
        this.mModel = Model;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and clearing the flags under the lock is all a rebind does here.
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
