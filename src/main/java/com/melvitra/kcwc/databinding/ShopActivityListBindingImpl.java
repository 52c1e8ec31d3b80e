/*
 * The concrete binding for the shop activity list layout. mapBindings fills 2 slots: slot 0 is the
 * root refresh layout and slot 1 is car_list_rv. The constructor tags the root and marks the
 * binding dirty. Variable id 50 is routed to setFragment, which only stores the reference. No
 * fields are observed, so a rebind only clears mDirtyFlags under this object's lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.activity.ActivityListFragment;

public class ShopActivityListBindingImpl extends ShopActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.car_list_rv, 1);
    }

    /**
     * All bits are set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;

    public ShopActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShopActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root refresh layout is slot 0, and car_list_rv is slot 1 from the table above.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (BGARefreshLayout) bindings[0]
        );
        // Clears the root's lookup tag, then records this binding on it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and it is cast to ActivityListFragment. Other ids
        // return false so the caller can try elsewhere.
        if (50 == variableId) {
            setFragment((ActivityListFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ActivityListFragment fragment) {
        // This only stores the reference, with no dirty bit and no rebind request.
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change event marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in one locked step, so an invalidateAll that runs
        // concurrently is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
