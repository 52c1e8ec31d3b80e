/*
 * Shows a SingleTextSelectEntity in one TextView: its title as text and its isSelected flag as the
 * view's selected state. setItem or invalidateAll set a bit in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears the bits under the object lock and updates the views. Two
 * bits are used: 0x1 for the item and 0x2 for a full refresh.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for item_single_text_for_datepicker: the views are looked up by id.
 */
public class ItemSingleTextDatepickerBindingImpl extends ItemSingleTextDatepickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id entries are registered, so mapBindings fills the array only from the views tagged
        // for binding.
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSingleTextDatepickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2 holds the root LinearLayout at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemSingleTextDatepickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the binding tags after mapping keeps them from being read again as binding
        // markers.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first pass copies the item onto the views even before
        // setItem is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces any earlier bits, including the all-ones start
            // value of the field.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.melvitra.kcwc.entity.SingleTextSelectEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melvitra.kcwc.entity.SingleTextSelectEntity item) {
        this.item = item;
        synchronized(this) {
            // The flag is set under the same lock that executeBindings uses to read and clear it,
            // so an update made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so outside change events never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and reset together, so changes made after this point schedule
            // their own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After setItem the flags are 0x1 and after invalidateAll they are 0x2. Either overlaps
        // the mask 0x3, so both refresh the row. With a null item neither view is touched, so the
        // row keeps its previous title and selection.
        com.melvitra.kcwc.entity.SingleTextSelectEntity item = this.item;
        // The row shows the item's label, and reads as chosen while the item is selected.
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            this.mboundView1.setText(item.title);
            this.mboundView1.setSelected(item.isSelected);
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
}
