/*
 * Concrete binding for view_three_floor with a RelativeLayout root. The id map puts the six floor
 * views in slots 1 to 6, mapBindings fills a seven-slot array, and the constructor hands slots 1
 * to 6 to the base class in matching order. Because the layout has no variables, a binding pass
 * only clears the dirty flags, which exist so hasPendingBindings reports true between
 * invalidateAll and that pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class ViewThreeFloorBindingImpl extends ViewThreeFloorBinding  {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.first_floor_key, 1);
        sViewsWithIds.put(R.id.first_floor_value, 2);
        sViewsWithIds.put(R.id.second_floor_key, 3);
        sViewsWithIds.put(R.id.second_floor_value, 4);
        sViewsWithIds.put(R.id.third_floor_key, 5);
        sViewsWithIds.put(R.id.third_floor_value, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public ViewThreeFloorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 for the root plus one per id mapped above, so this count must grow
        // with the map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private ViewThreeFloorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set mDirtyFlags to all ones; invalidateAll
        // overwrites it with 0x1 and schedules the pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset under the same lock that guards every other flag access, so a flag set
        // concurrently lands either in this pass or the next, never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
