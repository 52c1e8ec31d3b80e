/*
 * Concrete item binding. It maps five slots, the FrameLayout root in slot 0 and four views by id
 * in slots 1 to 4, and hands the views to the base constructor. It observes no fields and binds no
 * values, so a pass only clears the dirty flags. evaluateData is stored but never read.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.melvitra.kcwc.see.salsehomepage.model.EvaluateHolder;

public class SalesHomePageEvaluateItemBindingImpl extends SalesHomePageEvaluateItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // haopin goes to slot 1, the background to slot 2, show to slot 3 and point to slot 4; the
        // constructor unpacks them by these numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.melvitra.kcwc.R.id.haopin, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.evaluate_item_bg, 2);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.evaluate_item_show, 3);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.evaluate_item_point, 4);
    }

    @NonNull
    private final FrameLayout containerLayout;

    public SalesHomePageEvaluateItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SalesHomePageEvaluateItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.containerLayout = (android.widget.FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidateAll bit, so hasPendingBindings returns true until the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        if (com.melvitra.kcwc.BR.evaluateData == variableId) {
            setEvaluateData((EvaluateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEvaluateData(@Nullable EvaluateHolder EvaluateData) {
        this.evaluateData = EvaluateData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock is the whole pass. Afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
