/*
 * Concrete grid-list binding. A root FrameLayout contains a second FrameLayout that holds the
 * empty-data include, and a refresh layout and a RecyclerView are mapped by id. It has no
 * expressions of its own, so each pass only clears its flags and runs the empty-data child;
 * invalidateAll, hasPendingBindings and setLifecycleOwner also forward to that child. Dirty bit
 * 0x1 records a whole-object change in the child, and 0x4 a full invalidation.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.basefragment.GridRvFragment;

public class GridRvContentBinding extends GridRvBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout mBoundView0;
    @NonNull
    private final FrameLayout mBoundView1;
    /**
     * All bits are set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The inner FrameLayout in slot 1 holds the empty-data include, whose binding goes to slot
        // 2.
        sIncludes.setIncludes(1,
                new String[]{"layout_emptydata_exhibiton"}, new int[]{2},
                new int[]{R.layout.layout_emptydata_exhibiton});
        sViewsWithIds = new SparseIntArray();
        // Views with only an id take slots 3 and 4: the refresh layout and, from
        // fragment_new_car_detail_maps_grid, the RecyclerView.
        sViewsWithIds.put(R.id.rl_modulename_refresh, 3);
        sViewsWithIds.put(R.id.fragment_new_car_detail_maps_grid, 4);
    }

    public GridRvContentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GridRvContentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable slot 0, which onFieldChange maps to the empty-data
        // binding.
        super(bindingComponent, root, 1
                // emptyDataLayout
                , (LayoutEmptydataExhibitonBinding) bindings[2]
                // recyclerView
                , (RecyclerView) bindings[4]
                // refreshLayout
                , (BGARefreshLayout) bindings[3]
        );
        this.mBoundView0 = (FrameLayout) bindings[0];
        // The two FrameLayouts are the tagged views whose binding tags are cleared after mapping.
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (FrameLayout) bindings[1];
        this.mBoundView1.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-invalidation bit; the child is invalidated separately because it
            // keeps its own flags.
            mDirtyFlags = 0x4L;
        }
        emptyDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work keeps this binding pending even when its own flags are zero.
        if (emptyDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (50 == variableId) {
            setFragment((GridRvFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable GridRvFragment Fragment) {
        // Stores the reference without setting a dirty bit or requesting a rebind; executeBindings
        // does not read it.
        this.mFragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares the same lifecycle owner.
        emptyDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmptyDataLayout((LayoutEmptydataExhibitonBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyDataLayout(LayoutEmptydataExhibitonBinding EmptyDataLayout, int fieldId) {
        // Only a whole-object change sets 0x1 and counts as handled.
        if (fieldId == com.melvitra.kcwc.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so flags raised during the pass are
            // kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The child's pending bindings run inside this pass.
        this.executeBindingsOn(this.emptyDataLayout);
    }
}
