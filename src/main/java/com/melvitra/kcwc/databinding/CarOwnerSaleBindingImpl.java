/*
 * Connects a layout to a CarOwnerSaleViewsHolder. Five view slots are looked up once at
 * construction. The holder is stored through setHolder or setVariable. A click on the root layout
 * is routed through a PositionClickListener back to onItemClick, which calls the holder's
 * onSecondCarListClick. A dirty-flag word guarded by this object's lock records what changed, and
 * executeBindings reads and clears it in one step. Because onItemClick reads the holder at click
 * time, replacing the holder needs no new listener.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder;
import com.melvitra.kcwc.listener.PositionClickListener;

public class CarOwnerSaleBindingImpl extends CarOwnerSaleBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the four child view ids to array slots 1 to 4. Slot 0 is kept for the root view,
        // which is why mapBindings below is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_line, 1);
        sViewsWithIds.put(R.id.ownerSaleTitleTv, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.ownerSaleRecyclerView, 4);
    }
    /**
     * Built once in the constructor with this binding as the callback and the id 1, then attached
     * to the root layout by executeBindings. The field is final, so each rebind reuses the same
     * listener object.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public CarOwnerSaleBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CarOwnerSaleBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (Guideline) bindings[1]
            );
        // Clearing the tag removes the marker mapBindings used to find the root view. setRootTag
        // then records this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags rather than ORing them, leaving only bit 0x2, the bit
                // executeBindings checks before attaching the click listener. The constructor
                // relies on this to replace the all-ones initial value.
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
            if (50 == variableId) {
                setHolder((CarOwnerSaleViewsHolder) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHolder(@Nullable CarOwnerSaleViewsHolder holder) {
        this.holder = holder;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder _holder = holder;
        // Only the invalidate-all bit attaches the listener. After setHolder alone the flags are
        // 0x1, 0x1 & 0x2 is 0, and the listener already attached stays in place.
        if ((dirtyFlags & 0x2L) != 0) {
            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View callbackArg_0) {
        com.melvitra.kcwc.cardiscovery.detail.view.CarOwnerSaleViewsHolder _holder = holder;
        // holder != null
        boolean holderJavaLangObjectNull = false;

        // The holder is null if a click arrives before setHolder, and the click then does nothing.
        // The position and view arguments are not read.
        holderJavaLangObjectNull = (_holder) != (null);
        if (holderJavaLangObjectNull) {
            _holder.onSecondCarListClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): holder
        flag 1 (0x2L): null
    flag mapping end*/
}
