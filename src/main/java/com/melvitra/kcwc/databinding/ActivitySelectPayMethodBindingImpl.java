/*
 * Concrete binding for the pay-method layout, whose root is a CoordinatorLayout instead of a
 * LinearLayout. mapBindings fills an 11-slot array from the id table. The constructor casts ten
 * slots into the parent fields, tags the root and schedules a first pass. There are no variables,
 * includes or observed fields, so that pass only clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class ActivitySelectPayMethodBindingImpl extends ActivitySelectPayMethodBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No includes. Slot 0 is the root and slots 1 to 10 follow the ids below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_layout, 1);
        sViewsWithIds.put(R.id.action_close, 2);
        sViewsWithIds.put(R.id.title_bar_text, 3);
        sViewsWithIds.put(R.id.rmb_key, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.tv_order, 6);
        sViewsWithIds.put(R.id.action_pay, 7);
        sViewsWithIds.put(R.id.tv_pay, 8);
        sViewsWithIds.put(R.id.tv_mark, 9);
        sViewsWithIds.put(R.id.action_commit, 10);
    }

    /**
     * Cast from slot 0, so a layout whose root is not a CoordinatorLayout fails here.
     */
    private final CoordinatorLayout mboundView0;

    /**
     * -1 until invalidateAll sets 1; nonzero means a pass is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySelectPayMethodBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivitySelectPayMethodBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Worked mapping: bindings[2] (action_close) becomes closeButton, bindings[10]
        // (action_commit) commitButton, bindings[7] (action_pay) payButton and bindings[5]
        // (tv_price) priceText. A changed view type throws ClassCastException here.
        super(bindingComponent, root, 0, (ImageButton) bindings[2], (Button) bindings[10], (RelativeLayout) bindings[7], (TextView) bindings[4], (TextView) bindings[3], (RelativeLayout) bindings[1], (TextView) bindings[9], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[5]);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Clears the root's inflation tag; setRootTag then stores this binding on root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Same lock as executeBindings, so a write here cannot interleave with its
            // read-and-clear.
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
        // Snapshot and clear under the lock; after this, hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
