/*
 * Builds the prize-item binding. mapBindings fills six slots, the ConstraintLayout root and five
 * views found by id, and passes them to the parent constructor. There are no bound expressions, no
 * listeners and no observed fields. invalidateAll and executeBindings only set and clear the dirty
 * flags, and setPrizeDetail just records the detail.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class PrizeItemBindingImpl extends ActivityPrizeItemBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids bg, prize_level, cover, number and prize_name go to slots 1 to 5. Slot 0 is the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.prize_level, 2);
        sViewsWithIds.put(R.id.cover, 3);
        sViewsWithIds.put(R.id.number, 4);
        sViewsWithIds.put(R.id.prize_name, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mRoot;

    public PrizeItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in total, matching the five ids above plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PrizeItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters. For example, slot 3 (cover)
        // becomes prizeCover and slot 2 (prize_level) becomes prizeLevel.
        super(bindingComponent, root, 0
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mRoot = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root, so bind on the same view returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single full-pass bit; executeBindings consumes it without touching any
            // view.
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
        // Accepts only variable id 50 and casts the value to DetailViewHolder. A value of another
        // type fails with ClassCastException.
        if (50 == variableId) {
            setPrizeDetail((com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrizeDetail(@Nullable com.melvitra.kcwc.me.prizeforward.detail.DetailViewHolder PrizeDetail) {
        // No flag is set and no rebind is requested, so assigning a detail has no visible effect
        // here.
        this.mPrizeDetail = PrizeDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock makes hasPendingBindings false once this pass has run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
