/*
 * Concrete binding for popwindow_saler_noavatar. A static table gives each id'd view a slot in the
 * array that mapBindings fills, and the constructor casts those slots into the parent's fields.
 * One long of dirty flags tracks pending work: invalidateAll sets it and requests a rebind,
 * executeBindings takes and clears it, and hasPendingBindings reports whether it is non-zero.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class PopwindowSalerNoavatarBindingImpl extends PopwindowSalerNoavatarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {

        // Slot 0 is the root, so ids start at 1; R.id.ok, for example, gets slot 3, which the
        // constructor casts to CustomTextView and stores as okButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.noavatar_popContenttv, 2);
        sViewsWithIds.put(R.id.ok, 3);
    }

    public PopwindowSalerNoavatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 4 covers the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PopwindowSalerNoavatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomeLinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            );
        // rootLayout is slot 0, the root itself; its plain tag is cleared before setRootTag
        // records this binding on the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flag value with 0x2 and schedules the first pass.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false and leaves data as it was.
        if (50 == variableId) {
            setData((com.melvitra.kcwc.punch.model.NoPowerPopup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.melvitra.kcwc.punch.model.NoPowerPopup Data) {
        this.data = Data;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taken and cleared under the same lock invalidateAll uses, so a mark made after this
        // point stays for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
