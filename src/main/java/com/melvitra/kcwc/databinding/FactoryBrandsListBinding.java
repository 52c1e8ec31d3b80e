/*
 * Concrete binding for fragment_factory_brands that resolves eight view slots and passes them to
 * the base class: the root in slot 0 and seven id views in slots 1 to 7. It has no expressions or
 * listeners, so executeBindings only clears the dirty flags and setFragment only stores the
 * fragment.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class FactoryBrandsListBinding extends com.melvitra.kcwc.databinding.FactoryBrandsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the array that mapBindings fills, and the constructor casts
        // slots by these numbers, so changing a number here means changing the matching cast.
        sViewsWithIds.put(R.id.indexBar, 1);
        sViewsWithIds.put(R.id.backBtn, 2);
        sViewsWithIds.put(R.id.title_name, 3);
        sViewsWithIds.put(R.id.ok, 4);
        sViewsWithIds.put(R.id.top_line, 5);
        sViewsWithIds.put(R.id.rv, 6);
        sViewsWithIds.put(R.id.tvSideBarHint, 7);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout layoutRoot;

    public FactoryBrandsListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FactoryBrandsListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.support.constraint.Guideline) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // The root ConstraintLayout is kept in a private field. It is the only tag-located view,
        // so its tag is the only one cleared.
        this.layoutRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the all-bindings bit; apart from hasPendingBindings, no code here
                // reads it.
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
        // Id 50 is the only accepted variable; other ids return false.
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.app.selectFactory.SelectFactoryFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.app.selectFactory.SelectFactoryFragment fragment) {
        // Only stores the value. No flag is set and no rebind is requested, and executeBindings
        // does not read the field.
        this.fragment = fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears pending flags, so hasPendingBindings reports false after a pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
