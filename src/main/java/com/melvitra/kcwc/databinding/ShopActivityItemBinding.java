/*
 * Binds the shop activity item layout, whose root view is itself a SimpleDraweeView, using
 * ShopHomeFocusItemBinding as its base type. The one-slot array holds only that root, which is
 * passed up as the base class's image view. setItem stores the item in mItem without marking
 * anything dirty, and executeBindings only clears the flags set by invalidateAll.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class ShopActivityItemBinding extends ShopHomeFocusItemBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by resource id; the single slot is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    
    /**
     * 1 slot: index 0, the root SimpleDraweeView.
     */
    public ShopActivityItemBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ShopActivityItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[0]
            );
        // The root's binding tag is cleared once it has been mapped as the image view.
        this.image.setTag(null);
        setRootTag(root);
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

        /**
         * Id 50 is cast to ShopActivityListViewHolder.ItemViewHolder and stored through setItem;
         * any other id returns false.
         */
        @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (50 == variableId) {
                setItem((com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder.ItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only assigns mItem; nothing is notified and no rebind is requested.
     */
    @Override
    public void setItem(@Nullable com.melvitra.kcwc.see.shop.shophome.view.ShopActivityListViewHolder.ItemViewHolder item) {
        this.mItem = item;
    }

 
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and writes nothing to the image view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
