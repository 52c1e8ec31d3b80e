/*
 * Concrete binding for the near-activity layout. The constructor maps the root and one
 * RecyclerView into a two-slot array, passes the RecyclerView to the base, and marks a full rebind
 * pending. setVariable accepts only id 50 and routes it to setDetail, which stores the view
 * object. executeBindings takes and clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.detail.view.DetailNearActivityView;

public class RoadDetailNearActivityBindingImpl extends RoadDetailNearActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mRoot;
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The RecyclerView roadbook_nearActivityrv goes to slot 1; slot 0 is the root
        // LinearLayout.
        sViewsWithIds.put(R.id.roadbook_nearActivityrv, 1);

    }





    public RoadDetailNearActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RoadDetailNearActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) os[1]
        );
        this.mRoot = (android.widget.LinearLayout) os[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier flags with 0x2, the full-rebind bit, then schedules
            // executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction or invalidateAll, until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Example: setVariable(50, view) calls setDetail and returns true. Any other id returns
        // false and leaves mDetail as it was.
        if (50 == variableId) {
            setDetail((DetailNearActivityView) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDetail(@Nullable DetailNearActivityView Detail) {
        // Stores the reference only. No flag is set, so hasPendingBindings does not change.
        this.mDetail = Detail;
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
            // The flags are copied and zeroed inside one lock, so an invalidateAll from another
            // thread cannot be lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
