/*
 * Binds a layout with no variables and hands four of its views to the FragmentCustomerCarsBinding
 * superclass: the SmartRefreshLayout, an empty-content view and a RecyclerView, keeping a
 * FrameLayout for itself. mapBindings fills a four-slot array that the private constructor casts
 * slot by slot. A single dirty bit tracks whether a pass is pending, and executeBindings only
 * clears it because there are no expressions to apply.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public class ActivityCarsFileBindingImpl extends FragmentCustomerCarsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views known only by id get fixed slots, empty_content at 2 and cars_file at 3, and the
        // private constructor reads those slots back by number.
        sViewsWithIds.put(R.id.empty_content, 2);
        sViewsWithIds.put(R.id.cars_file, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootFrame;

    /**
     * Starts with every bit set, so the binding counts as pending even before invalidateAll resets
     * it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityCarsFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are collected; slots 0 and 1 are cast to SmartRefreshLayout and FrameLayout,
        // and slots 2 and 3 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCarsFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            , (SmartRefreshLayout) bindings[0]
            );
        // The FrameLayout has no field on the superclass, so it is held here privately.
        this.rootFrame = (FrameLayout) bindings[1];
        // Clears the tag each view carried so it could be found while mapping; the id-mapped views
        // at slots 2 and 3 are left as they are.
        this.rootFrame.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first binding pass once all fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in this class and stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means executeBindings has not run since the last invalidation.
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
            // Reads and zeroes the flags under the lock so an invalidation during the pass sets a
            // fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
