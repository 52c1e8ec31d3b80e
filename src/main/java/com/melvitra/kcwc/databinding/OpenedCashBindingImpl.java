/*
 * Locates the opened-cash layout's views once and tracks pending work in one dirty mask.
 * mapBindings fills a six-slot array with the root in slot 0 and the five ids from the static
 * block; the constructor reorders those slots to match the parent's parameter list. invalidateAll
 * marks the binding dirty and requests a rebind, while executeBindings only clears the mask and
 * updates no view from the item.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.OpenedGiftCashItem;

public class OpenedCashBindingImpl extends OpenedCashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img, 1);
        // The view with id price2Tv fills slot 2 and becomes the parent's price2 field.
        sViewsWithIds.put(R.id.price2Tv, 2);
        sViewsWithIds.put(R.id.price, 3);
        sViewsWithIds.put(R.id.address, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    /**
     * All bits set at first; invalidateAll in the constructor replaces this with 2.
     */
    private long mDirtyFlags = -1;

    public OpenedCashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private OpenedCashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in parent-parameter order: address is slot 4, img slot 1, price slot 3, price2
        // slot 2, title slot 5; swapping any two would mis-type or misplace a view.
        super(bindingComponent, root, 0, (TextView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        mRoot = (LinearLayout) bindings[0];
        // Resets the root's plain tag to null; the binding is then attached with setRootTag.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only flag used; any non-zero mask counts as pending.
            mDirtyFlags = 2;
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
        // Only id 50 is handled; other ids return false.
        if (50 == variableId) {
            setItem((OpenedGiftCashItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable OpenedGiftCashItem Item) {
        // Stores the item only; no dirty bit or rebind follows.
        this.item = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so nothing is observed and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a concurrently set flag from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
