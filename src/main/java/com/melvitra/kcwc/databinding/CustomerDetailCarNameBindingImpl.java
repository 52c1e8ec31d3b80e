/*
 * Connects item_customer_detail_car_name to CustomerDetailCarNameBinding. A static id table tells
 * mapBindings which array slot each view lands in, and the private constructor casts those slots
 * into the parent's fields. No data is bound, so dirtyFlags is the only state: invalidateAll sets
 * it and requests a rebind, and executeBindings just clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class CustomerDetailCarNameBindingImpl extends CustomerDetailCarNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 of the bindings array is kept for the root. item_car_name fills slot 1,
        // item_cask_times slot 2 and item_progress slot 3, matching the casts in the constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.item_car_name, 1);
        viewsWithIds.put(R.id.item_cask_times, 2);
        viewsWithIds.put(R.id.item_progress, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CustomerDetailCarNameBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the array length: the root plus three mapped views. Any slot number in the
        // table must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CustomerDetailCarNameBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (ProgressBar) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, and
        // that stored binding is what a later bind call finds.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
