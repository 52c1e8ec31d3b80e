/*
 * Concrete binding for the scan write-off layout that also drives the included empty-data binding.
 * mapBindings fills a 4-slot array. The constructor passes slot 1 as the included binding with a
 * local field count of 1. Change callbacks for local field 0 go to onChangeEmptyDataBinding, which
 * sets dirty bit 0x1. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each forward to the included binding, and mDirtyFlags is touched only under the lock on this.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class ActivityScanWriteoffBindingImpl extends ActivityScanWriteoffBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout and slot 1 the binding for the layout_emptydata include
        // inside it; slots 2 and 3 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        String[] layouts = new String[1];
        int[] indexes = new int[1];
        layouts[0] = "layout_emptydata";
        indexes[0] = 1;
        sIncludes.setIncludes(0, layouts, indexes, new int[]{R.layout.layout_emptydata});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scanner_iv, 2);
        sViewsWithIds.put(R.id.rv_content, 3);
    }

    private final LinearLayout mboundView0;

    /**
     * Bit 0x1 records a change from the included binding, and invalidateAll assigns 2. The value
     * is -1 until the constructor runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityScanWriteoffBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                           @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityScanWriteoffBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // Local field count 1 reserves the slot that onFieldChange sees as id 0. bindings[3]
        // (rv_content) becomes recyclerView and bindings[2] (scanner_iv) scannerImage.
        super(bindingComponent, root, 1, (LayoutEmptydataBinding) bindings[1], (RecyclerView) bindings[3], (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 becomes 2; any nonzero value still marks a
            // pass as pending.
            mDirtyFlags = 2;
        }
        // A full invalidate refreshes the included layout as well.
        emptyDataBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here.
        if (emptyDataBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding follows the same lifecycle owner.
        emptyDataBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is handled; any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyDataBinding(((LayoutEmptydataBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeEmptyDataBinding(LayoutEmptydataBinding binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 ORs in bit 0x1, so flags of 0 become 1, and returning true asks for a
            // rebind. Other field ids return false.
            case 0:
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After the flags are cleared, the pass only runs the included binding's pending work.
        executeBindingsOn(emptyDataBinding);
    }
}
