/*
 * Binds the discount buttons layout to a DiscountButtonHolder presenter. The root bar is in slot
 * 0, the cancel button is found by tag in slot 1, and the apply button is found by id in slot 2.
 * Only the cancel button gets a click listener, and its clicks reach the presenter's onButtonClick
 * through onItemClick. The dirty word holds bit 0x1 for a new presenter and bit 0x2 for listener
 * setup, and executeBindings acts only on 0x2.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class FragmentExhibitionDiscountDetailsButtonsBinding extends ItemDiscountButtonBinding implements com.melvitra.kcwc.listener.PositionClickListener.Callback {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        // This layout has no includes, so mapBindings receives null for them.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // yapplied is the only id-mapped view. The constructor passes its slot on as applyButton.
        viewIdMap.put(com.melvitra.kcwc.R.id.yapplied, 2);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public FragmentExhibitionDiscountDetailsButtonsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root, the tagged cancel button and the id-mapped apply button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    private FragmentExhibitionDiscountDetailsButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base is given 0 observed local fields, which is consistent with onFieldChange below
        // always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.cancelButton.setTag(null);
        this.buttonBar.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new com.melvitra.kcwc.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the listener bit. Nothing in executeBindings reads presenter values,
                // so the presenter bit is not needed here.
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
        // 50: id of the bound variable
        if (50 == variableId) {
            setPresenter((com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.DiscountButtonHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.DiscountButtonHolder Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 records the change, but executeBindings checks only 0x2. The presenter is
            // read when a click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed together under the lock, so a bit set during the pass
            // is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.DiscountButtonHolder presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs after every invalidateAll, including the one at the end of the constructor.
            this.cancelButton.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClick(int position, android.view.View view) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melvitra.kcwc.finddiscount.exhibitiondiscount.view.DiscountButtonHolder presenter = mPresenter;



        // A click that arrives while no presenter is set does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        mDirtyFlags[0] : 0x1L: presenter
        mDirtyFlags[1] : 0x2L: null
    flag mapping end*/
}
