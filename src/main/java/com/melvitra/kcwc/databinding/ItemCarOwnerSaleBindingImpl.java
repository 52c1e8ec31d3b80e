/*
 * Binds the car-owner sale row, whose layout includes the user_head_icon layout as a nested
 * binding. The constructor maps five slots and passes the title, value, nested binding and divider
 * to the base class. It keeps the root and schedules a first pass. Refresh requests, pending
 * checks and lifecycle owner changes are all forwarded to the nested binding. executeBindings runs
 * that nested binding's pending work within the same pass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for activity_car_discovey_detail_car_owner_sale_item: price, mileage, the
 * included seller head and a divider. The item holder fills them; viewHolder is stored only.
 */
public class ItemCarOwnerSaleBindingImpl extends ItemCarOwnerSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in total. The include entry says the root, slot 0, includes user_head_icon,
        // whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"user_head_icon"},
            new int[] {1},
            new int[] {R.layout.user_head_icon});
        // The id-found views take slots 2 to 4, after the include's slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvValue, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCarOwnerSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCarOwnerSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a localFieldCount of 1, where the rows here without an include pass 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.melvitra.kcwc.databinding.UserHeadIconBinding) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the nested binding too makes a full refresh reach the included head views.
        saleInfoView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, so this stays true until both bindings
        // have run.
        if (saleInfoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not part of this layout.
        if (BR.viewHolder == variableId) {
            setViewHolder((com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder viewHolder) {
        this.mViewHolder = viewHolder;
        synchronized(this) {
            // Raised under the lock that executeBindings takes to clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewHolder);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this row; without it,
        // the head would keep its earlier owner.
        saleInfoView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every change, so no field change here ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending bindings now, inside this pass, and not on its own
        // later schedule.
        executeBindingsOn(saleInfoView);
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
