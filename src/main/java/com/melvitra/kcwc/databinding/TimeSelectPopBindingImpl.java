/*
 * Concrete binding for the pop layout. The constructor maps three slots (the root and two
 * id-mapped views), clears the root's tag and requests a full rebind. Setting the presenter only
 * stores it, and executeBindings only clears the dirty mask, so a rebind pass changes no view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TimeSelectPopBindingImpl extends TimeSelectPopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 come from this table and slot 0 is the root, hence the count of 3 in
     * mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_class_bg, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.time_class_content, 2);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mRoot;

    public TimeSelectPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TimeSelectPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 fills timeClassContent and slot 2 fills timeClassTitle, following the super
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Records this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction until the first pass clears the 0x2 bit. setPresenter never
            // sets a bit, so it cannot make this true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is handled and other ids return false; a value of the wrong type fails the
        // cast.
        if (50 == variableId) {
            setPresenter((com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder presenter) {
        // Sets no dirty bit and sends no property notification, so no rebind is scheduled and no
        // listeners are told of the change.
        this.presenter = presenter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change triggers anything.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is cleared under the lock, but no view is updated from the flags.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
