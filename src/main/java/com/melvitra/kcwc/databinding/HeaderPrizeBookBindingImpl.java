/*
 * Builds the prize-book header binding from an inflated view. The eight child ids map to slots 1
 * to 8, and mapBindings fills a nine-slot array with the root RelativeLayout in slot 0. The
 * constructor passes the slots to the base class in its parameter order. Nothing is bound by
 * expression, so after construction the only state is one dirty flag, set by invalidateAll and
 * cleared by executeBindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class HeaderPrizeBookBindingImpl extends HeaderPrizeBookBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_root, 1);
        sViewsWithIds.put(R.id.header_tv1, 2);
        sViewsWithIds.put(R.id.header_value, 3);
        sViewsWithIds.put(R.id.header_value_unit, 4);
        sViewsWithIds.put(R.id.header_value_address, 5);
        sViewsWithIds.put(R.id.header_value_code, 6);
        sViewsWithIds.put(R.id.smallQR, 7);
        sViewsWithIds.put(R.id.statusTv, 8);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public HeaderPrizeBookBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HeaderPrizeBookBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the base constructor. Address is slot 5 and code is slot 6,
        // yet both come before unit, which is slot 4, in the argument list.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            );
        // The root is kept in a private field here because the base class exposes only the child
        // views.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Called from the constructor after the field initializer has set every bit, which
                // narrows the flags to 0x1.
                mDirtyFlags = 0x1L;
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
        // Ignores the id and the value and returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under one lock ends the pending state that invalidateAll
        // started. No view is changed.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
