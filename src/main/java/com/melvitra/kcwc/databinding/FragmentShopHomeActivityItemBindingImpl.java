/*
 * Binds one activity item: mapBindings fills seven slots, six views go to
 * FragmentShopHomeActivityItemBinding, and the root ConstraintLayout is kept in a private field.
 * The item view holder variable, id 50, is only stored by setItemViewHolder. No view reads it
 * here, so executeBindings only clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class FragmentShopHomeActivityItemBindingImpl extends FragmentShopHomeActivityItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout includes no other layouts.
        sIncludes = null;
        // Slots 1 to 6 are found by id, in the order cover, shade, type, location, name, time;
        // slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cover, 1);
        sViewsWithIds.put(R.id.shade, 2);
        sViewsWithIds.put(R.id.activity_type, 3);
        sViewsWithIds.put(R.id.activity_location, 4);
        sViewsWithIds.put(R.id.activity_name, 5);
        sViewsWithIds.put(R.id.activity_time, 6);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentShopHomeActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indices 0 to 6, matching the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentShopHomeActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the parameter order: location is slot 4 but the first
        // argument, and type is slot 3 but the fourth.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (SimpleDraweeView) bindings[1]
                , (CustomTextView) bindings[2]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's lookup tag, then tags it with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty for its first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        super.requestRebind();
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
        // Id 50 is the only variable accepted; any other id returns false and changes nothing.
        if (50 == variableId) {
            setItemViewHolder((ShopActivityListViewHolder.ItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemViewHolder(@Nullable ShopActivityListViewHolder.ItemViewHolder ItemViewHolder) {
        // Only stores the holder; no rebind is requested.
        this.itemViewHolder = ItemViewHolder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing marks this binding dirty from outside.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clears the flags under the lock, which ends the pending state reported by
            // hasPendingBindings.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
