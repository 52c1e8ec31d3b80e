/*
 * Concrete binding for the punch-cost layout. mapBindings locates five slots: the LinearLayout
 * root in slot 0 and four views by id in slots 1 to 4. The four are passed to the abstract parent
 * in its okButton-first order. It binds no expressions, so onFieldChange reports nothing,
 * executeBindings only clears the flags and setFragment merely stores the fragment.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class PunchCostBindingImpl extends PunchCostBinding {

    /**
     * The layout includes no other layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids spelled pucncost_ and punccost_ must match the layout's ids exactly, or lookup
        // fails. Slot 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pucncost_storeNameTV, 1);
        sViewsWithIds.put(R.id.pucncost_priceET, 2);
        sViewsWithIds.put(R.id.punccost_consumeTv, 3);
        sViewsWithIds.put(R.id.pucncost_oktv, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Requests 5 slots: the root plus the four ids in sViewsWithIds.
     */
    public PunchCostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PunchCostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (pucncost_oktv) is okButton, slot 2 the cost EditText, slot 1 the shop name
        // and slot 3 the consume text. Slots 1 and 3 are both TextViews, so swapping them
        // compiles.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The LinearLayout root in slot 0 is kept only in this class. Its tag is cleared and the
        // binding tag goes on root.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the all-ones start value with 0x2 and requests a rebind, which only clears it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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

    /**
     * Accepts only variable id 50, cast to PunchCostFrag, so a wrong type throws
     * ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setFragment((com.melvitra.kcwc.punch.frag.PunchCostFrag) variable);
        }
        else {
        variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment without setting a flag or requesting a rebind; getFragment returns it at
     * once.
     */
    @Override
    public void setFragment(@Nullable com.melvitra.kcwc.punch.frag.PunchCostFrag Fragment) {
        this.mFragment = Fragment;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Zeroes the flags under the lock. No expression is bound, so nothing else is applied.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
