/*
 * Fills in the JustBgarRvBinding views from an inflated just_bgar_rv hierarchy. It tracks pending
 * work in one dirty-flag field. mapBindings collects the views into an array, the private
 * constructor hands them to the base class, and invalidateAll then schedules a first rebind. The
 * layout has no variables, so executeBindings only clears the flags, and setting a variable
 * changes nothing on screen.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class JustBgarRvBindingImpl extends JustBgarRvBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by its id and placed in slot 1. Slot 0 is filled with the
        // root refresh layout, which is why mapBindings below is asked for 2 slots.
        sViewsWithIds.put(R.id.rv, 1);
    }

    /**
     * Starts with every bit set so the binding counts as pending until the first executeBindings.
     * The constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public JustBgarRvBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings walks the hierarchy once and returns the array that the private constructor
        // unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes,
                sViewsWithIds));
    }

    private JustBgarRvBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[0],
                (android.support.v7.widget.RecyclerView) bindings[1]);
        // Clears the tag mapBindings used to find the root view, so the tag no longer holds
        // data-binding bookkeeping.
        this.bgaRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this binding uses. It marks a full rebind as owed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means executeBindings has not yet run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reads and clears the flags under the same lock the setters use, so an invalidation
        // cannot be lost between the read and the reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
