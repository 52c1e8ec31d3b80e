/*
 * Builds the tip-item binding over a three-slot view array: the LinearLayout root plus the views
 * with ids pic_count and activity_rule_0. It binds no expressions and attaches no listeners.
 * executeBindings only clears the dirty flags, and setViewHolder stores the holder without
 * scheduling a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class FirstInTipItemBindingImpl extends ActivityFirstInTipItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array that mapBindings fills; slot 0 is taken by the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pic_count, 1);
        sViewsWithIds.put(R.id.activity_rule_0, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    public FirstInTipItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FirstInTipItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order. tipCount receives slot 2
        // (activity_rule_0) and tipContent receives slot 1 (pic_count).
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            );
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        // Records this binding on the root, so bind on that view finds it instead of creating a
        // new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag value only makes hasPendingBindings report true until the next pass clears
            // it.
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
        // Variable id 50 is the only one handled, and the value is cast to RuleItemViewHolder.
        // Other ids return false.
        if (50 == variableId) {
            setViewHolder((com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder.RuleItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable com.melvitra.kcwc.me.yaoyiyao.takepartin.FirstInViewHolder.RuleItemViewHolder ViewHolder) {
        // Stores the holder only. No flag is set and no rebind is requested, so no view changes.
        this.mViewHolder = ViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
