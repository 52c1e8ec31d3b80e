/*
 * Binds the yinji fragment layout, whose root view is itself the recyclerView held by the base
 * type. setFragment only stores the fragment, and executeBindings only takes and clears
 * dirtyFlags, so binding changes no view here. invalidateAll sets bit 0x2 and requests a rebind,
 * which keeps hasPendingBindings true until that pass runs.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class YinjiFragmentBindingImpl extends YinjiFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // bit 0x2: initial rebind pending
    private long dirtyFlags = -1L;

    public YinjiFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 1: slot 0 is the root view itself, which the private constructor casts to
        // RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private YinjiFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
        );
        this.recyclerView.setTag(null);

        // Stores this binding on the root, so the library finds this instance again for the same
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; other ids return false.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.friend.carplay.roadbook.map.view.DynamicSetDataFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

        @Override
        public void setFragment(@Nullable com.melvitra.kcwc.friend.carplay.roadbook.map.view.DynamicSetDataFragment Fragment) {
            // Sets no dirty bit and requests no rebind, so this call leaves hasPendingBindings
            // unchanged.
            this.fragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock is all this pass does. After it,
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
