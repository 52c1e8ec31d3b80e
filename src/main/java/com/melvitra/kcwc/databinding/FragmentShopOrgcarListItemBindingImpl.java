/*
 * Maps the org-car list item layout into seven slots for the base binding and keeps a bit set of
 * pending rebinds. mapBindings fills the slots, and the private constructor casts them, clears the
 * root tag and asks for the first pass. The layout binds no expressions, so executeBindings only
 * clears the flags. setViewHolder stores the item holder without marking anything dirty.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.orgcar.view.ItemViewHolder;

/**
 * Accepts one variable, an ItemViewHolder, under id 50.
 */
public class FragmentShopOrgcarListItemBindingImpl extends FragmentShopOrgcarListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slot numbers for each view id; slot 0 belongs to the root ConstraintLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 1);
        sViewsWithIds.put(R.id.top_line, 2);
        sViewsWithIds.put(R.id.benefit, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.out_color, 5);
        sViewsWithIds.put(R.id.inner_color, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public FragmentShopOrgcarListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 pic, 2 top_line, 3 benefit, 4 name, 5 out_color, 6 inner_color.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShopOrgcarListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 0 means no observable fields; the casts must match the view types in the
        // layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (SimpleDraweeView) bindings[1]
            , (Guideline) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Removes the mapping tag from the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass with everything marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit under the lock shared with the other flag readers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the binding untouched.
        if (50 == variableId) {
            setViewHolder((ItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable ItemViewHolder ViewHolder) {
        // Stores into itemViewHolder only; no flag is set and no rebind is requested.
        this.itemViewHolder = ViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change triggers work.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags together; no views are updated because the item layout has no
        // binding expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
