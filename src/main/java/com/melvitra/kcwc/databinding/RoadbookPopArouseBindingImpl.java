/*
 * Binds the roadbook_pop_arouse layout without expressions or variables. It only locates the six
 * views, hands them to RoadbookPopArouseBinding, and keeps a dirty flag that each pass clears.
 * mDirtyFlags is shared by invalidateAll(), hasPendingBindings() and executeBindings(), and each
 * of them touches it under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadbookPopArouseBindingImpl extends RoadbookPopArouseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 1 to 5 of the bindings array. Slot 0 is not listed; it is the
        // root, cast to RelativeLayout, whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roadpop_jinliLayout, 1);
        sViewsWithIds.put(R.id.roadpop_jinliPriceTv, 2);
        sViewsWithIds.put(R.id.roadpop_jinliBtn, 3);
        sViewsWithIds.put(R.id.roadpop_jinliMoreBtn, 4);
        sViewsWithIds.put(R.id.roadpop_jinliCloseBtn, 5);
    }

    private long mDirtyFlags = -1;

    public RoadbookPopArouseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is one more than the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RoadbookPopArouseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1, so hasPendingBindings() reports pending work until the first pass.
        invalidateAll();
    }

    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind() schedules a pass; executeBindings() is not run inside this call.
        requestRebind();
    }

    // true while any binding is still dirty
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
        // The constructor passes a local field count of 0, so nothing is observed and no change is
        // ever reported.
        return false;
    }

    // no expressions to apply; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, and after it hasPendingBindings() returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
