/*
 * Concrete binding for the sale-goods layout, with no variables, includes or observed fields. The
 * static id table drives mapBindings into a 3-slot array. The constructor copies two slots into
 * the parent fields and tags the root. invalidateAll then schedules one pass, and executeBindings
 * only clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public class ActivitySaleGoodsClassifyBindingImpl extends ActivitySaleGoodsClassifyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts. Slot 0 is the root LinearLayout, slot 1 smart_refresh and slot 2
        // goods_classify.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.smart_refresh, 1);
        sViewsWithIds.put(R.id.goods_classify, 2);
    }

    private final LinearLayout mboundView0;

    /**
     * -1 until the constructor's invalidateAll sets it to 1; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySaleGoodsClassifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivitySaleGoodsClassifyBindingImpl(DataBindingComponent bindingComponent, View root,
                                                 Object[] bindings) {
        // Slots are passed in reverse of the parameter order: bindings[2] becomes recyclerView and
        // bindings[1] refreshLayout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag left from inflation; setRootTag then records this binding on
        // root for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock executeBindings uses to read and clear the flags.
        synchronized (this) {
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass; after it, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
