/*
 * Binds the foot-history item layout, which holds only a root RelativeLayout and no variables, so
 * each rebind pass just clears the dirty flag. The constructor maps the view tree into a one-slot
 * array, clears the root's tag, stores this binding on the view and calls invalidateAll to
 * schedule the first pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

public class FootHistoryItemBindingImpl extends FootHistoryItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    public FootHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The count 1 is the size of the bindings array; slot 0 is the root, which is the only
        // slot this class reads.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, includes, viewsWithIds));
    }

    private FootHistoryItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0);
        rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the view.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value, since the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock ends the pending state; no view is written
        // because nothing is bound.
        synchronized (this) {
            long flags = dirtyFlags;
            dirtyFlags = 0;
        }
    }
}
