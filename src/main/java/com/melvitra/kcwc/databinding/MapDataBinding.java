/*
 * Connects an inflated map search view tree to MapSearchBinding. mapBindings fills a two-slot
 * array. The RecyclerView in slot 1 becomes the public recyclerView field, and the
 * CoordinatorLayout root in slot 0 is kept privately. No variable is stored, so the dirty flag
 * only tracks the single pass started by invalidateAll in the constructor.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class MapDataBinding extends MapSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the list is looked up by id; slot 0 is the root, reached through its binding tag.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.map_data, 1);
    }

    // views
    @NonNull
    private final android.support.design.widget.CoordinatorLayout mRootLayout;

    public MapDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root at 0 and map_data at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MapDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mRootLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
        // Clearing the tag after mapping leaves the root held only through the field.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
        public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single pending-pass flag. It overwrites the all-ones initial value.
                mDirtyFlags = 0x1L;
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
            return variableSet;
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
            // Only the flag is consumed; no view is changed by this pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
