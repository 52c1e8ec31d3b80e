/*
 * Concrete binding for the discount section: it maps four slots, keeps the holder variable and
 * wires the more link to a position click listener whose callback forwards to the holder. The
 * listener is attached once, on the full-rebind pass, and the holder is read when the click
 * happens, so setting a new holder needs no view update.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentShopHomeDiscountBindingImpl extends FragmentShopHomeDiscountBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts; slot 1, the more link, is found by its binding tag, and slots 2-3
        // by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rv, 3);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentShopHomeDiscountBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentShopHomeDiscountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing is observed, so onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.moreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind bit, the only one executeBindings tests.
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
        // 50 is the variable id under which the layout declares the holder; any other id is
        // rejected with false.
        if (50 == variableId) {
            setDiscountListHolder((com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountListHolder(@Nullable com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder DiscountListHolder) {
        this.discountListHolder = DiscountListHolder;
        synchronized(this) {
            // Marks bit 0x1, which executeBindings does not test; the new holder takes effect on
            // the next click because onItemClick reads the field at that point.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of this binding that the holder changed.
        notifyPropertyChanged(50);
        super.requestRebind();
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder discountListHolder = this.discountListHolder;
        // The listener is attached only on a full rebind, e.g. the first pass after construction,
        // which has 0x2 set; a pass with only 0x1 set leaves the views untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            // mCallback is a PositionClickListener built with this binding and id 1, with this
            // binding's onItemClick as its callback.
            this.moreText.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    public final void onItemClick(int sourceId  , android.view.View callbackArg_0) {
        // The holder is read at click time; while it is null, a tap on the more link does nothing.
        // The source id is not checked because this single listener is the only caller.
        com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder discountListHolder = this.discountListHolder;
        // discountListHolder != null
        boolean discountListHolderJavaLangObjectNull = false;

        discountListHolderJavaLangObjectNull = (discountListHolder) != (null);
        if (discountListHolderJavaLangObjectNull) {

            discountListHolder.onClickMore();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): discountListHolder
        flag 1 (0x2L): null
    flag mapping end*/
}
