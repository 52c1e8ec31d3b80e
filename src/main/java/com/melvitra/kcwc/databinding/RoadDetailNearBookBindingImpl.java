/*
 * Concrete binding for the near-book layout. The constructor maps the root and the RecyclerView
 * into two slots, hands the RecyclerView to the base, and marks a full rebind pending. setVariable
 * routes id 50 to setItemView, which stores the item view. executeBindings empties the dirty flags
 * that hasPendingBindings checks.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailPuchItemView;

public class RoadDetailNearBookBindingImpl extends RoadDetailNearBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mRoot;
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView roadbook_nearrv takes slot 1, and the root takes slot 0.
        sViewsWithIds.put(R.id.roadbook_nearrv, 1);

    }





    public RoadDetailNearBookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots in all: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RoadDetailNearBookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) os[1]
        );
        this.mRoot = (android.widget.LinearLayout) os[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with the full-rebind bit 0x2 and asks the base to schedule
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(50, item) stores item and returns true; setVariable(7, item)
        // returns false and stores nothing.
        if (50 == variableId) {
            setItemView((DetailPuchItemView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemView(@Nullable DetailPuchItemView ItemView) {
        // Stores the reference only, without setting a dirty bit.
        this.mItemView = ItemView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under one lock keeps them consistent with
            // invalidateAll on other threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
