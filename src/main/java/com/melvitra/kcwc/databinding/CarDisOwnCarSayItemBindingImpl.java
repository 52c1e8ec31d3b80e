/*
 * Fills the six view fields of CarDisOwnCarSayItemBinding from one walk of the inflated tree and
 * keeps the root ConstraintLayout in a private field. It accepts the holder variable through
 * setVariable or its typed setter. Slot 0 is the root and the six ids take slots 1 to 6, so the
 * array has seven entries. The holder is stored, but executeBindings only clears the dirty flags,
 * so setting it leaves every view unchanged.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class CarDisOwnCarSayItemBindingImpl extends CarDisOwnCarSayItemBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.headImg, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.brands, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.point, 5);
        sViewsWithIds.put(R.id.point_tip, 6);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public CarDisOwnCarSayItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CarDisOwnCarSayItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow slots rather than the order the ids were put: brandsText is slot 3,
        // headImg slot 1, titleText slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // The root's marker tag is dropped once mapping is finished, and setRootTag links this
        // binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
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
        // 50 is the BR id of the bound variable
        if (50 == variableId) {
            // The cast throws ClassCastException for a non-null object of another type; for any
            // other id nothing is stored and false is returned.
            setDetailCarSayItemView((com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder.DetailCarSayItemView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailCarSayItemView(@Nullable com.melvitra.kcwc.cardiscovery.detail.view.KouBeiShowHolder.DetailCarSayItemView DetailCarSayItemView) {
        // Stores the reference only; no dirty bit is set and no rebind is requested.
        this.mDetailCarSayItemView = DetailCarSayItemView;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen together under the lock, so a flag set by another thread between
        // them cannot be dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
