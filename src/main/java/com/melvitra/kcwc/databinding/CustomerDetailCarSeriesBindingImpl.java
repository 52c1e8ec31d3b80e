/*
 * Connects item_customer_detail_car_series to CustomerDetailCarSeriesBinding through a static
 * id-to-slot table read by mapBindings. The slot order differs from the parent's parameter order,
 * so the private constructor picks slots by id rather than in sequence. With nothing bound to
 * data, the only state is dirtyFlags, which invalidateAll sets and executeBindings clears.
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

public class CustomerDetailCarSeriesBindingImpl extends CustomerDetailCarSeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Here item_progress takes slot 1, item_car_name slot 2 and item_cask_times slot 3. The
        // constructor therefore passes bindings[2], bindings[3] and bindings[1] to fill carName,
        // caskTimes and progress.
        viewsWithIds.put(R.id.item_progress, 1);
        viewsWithIds.put(R.id.item_car_name, 2);
        viewsWithIds.put(R.id.item_cask_times, 3);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CustomerDetailCarSeriesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CustomerDetailCarSeriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set, so the rebind it schedules sees a complete binding.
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
            // Copying and zeroing the flags inside one lock means an invalidateAll racing with
            // this call is kept for the next pass, not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
