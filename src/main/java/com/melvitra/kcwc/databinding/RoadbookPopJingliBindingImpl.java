/*
 * Binds the roadbook_pop_jingli layout without expressions or variables. It locates the seven
 * views, passes them to RoadbookPopJingliBinding, and keeps a dirty flag that each pass clears.
 * mDirtyFlags is shared by invalidateAll(), hasPendingBindings() and executeBindings(), and all
 * three touch it under the instance lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadbookPopJingliBindingImpl extends RoadbookPopJingliBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 1 to 6 of the bindings array. Slot 0 is not listed; it is the
        // root, cast to RelativeLayout, whose tag the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.roadpop_jinliLayout, 1);
        sViewsWithIds.put(R.id.roadpop_jinliTitleTv, 2);
        sViewsWithIds.put(R.id.roadpop_jinliDescTv, 3);
        sViewsWithIds.put(R.id.roadpop_jinliBtn, 4);
        sViewsWithIds.put(R.id.roadpop_jinliMoreBtn, 5);
        sViewsWithIds.put(R.id.roadpop_jinliCloseBtn, 6);
    }

    private long mDirtyFlags = -1;

    public RoadbookPopJingliBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 is one more than the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoadbookPopJingliBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.root.setTag(null);
        // Comes after the field assignments and before invalidateAll(), so the first requested
        // pass sees a fully built binding.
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
        // With a local field count of 0, nothing is observed, so a change is never reported.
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
