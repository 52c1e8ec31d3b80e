/*
 * Connects the lottery join layout to LotteryJoinBinding. The constructor finds five views by id,
 * hands them to the base, and marks a full rebind pending. No variables or observed fields are
 * kept, so executeBindings only clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class LotteryJoinBindingImpl extends LotteryJoinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    @NonNull
    private final android.widget.LinearLayout mRoot;
    private long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root.
        // For example, lottery_priceTv lands in slot 2 and is passed to the base as the last
        // TextView.
        sViewsWithIds.put(R.id.layout_joinlistlayout, 1);
        sViewsWithIds.put(R.id.lottery_priceTv, 2);
        sViewsWithIds.put(R.id.lottery_joinnumTv, 3);
        sViewsWithIds.put(R.id.lottery_jointimeTv, 4);
        sViewsWithIds.put(R.id.lottery_gochoujiangTv, 5);

    }





    public LotteryJoinBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LotteryJoinBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] os) {
        // Arguments must follow the base constructor's parameter order, not slot order; the four
        // TextViews come from slots 5, 3, 4 and 2.
        super(bindingComponent, root, 0
            , (View) os[1]
            , (TextView) os[5]
            , (TextView) os[3]
            , (TextView) os[4]
            , (TextView) os[2]
        );
        this.mRoot = (android.widget.LinearLayout) os[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root view.
        mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag and means a full rebind is pending; requestRebind then
            // schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for every id without storing anything, since this class has no variable
        // field to store into.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the same lock that invalidateAll uses, so a
            // concurrent invalidation either lands before the swap or survives it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
