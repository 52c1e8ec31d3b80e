/*
 * Binds a customer cue row from one DataItem. One dirty word is kept under the instance lock:
 * setItem ORs in 0x1, invalidateAll sets 0x2, and executeBindings rewrites both views when either
 * bit is set. The item is read once per pass. A null item gives icon id 0 and a null name.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.base.ViewBindingAdapters;
import com.melvitra.kcwc.entity.DataItem;

/**
 * Concrete binding for a customer cue entry. It pushes item.iconRes and item.name into the icon and
 * name views.
 */
public class ItemCustomerCuesBindingImpl extends ItemCustomerCuesBinding {
    // =====================================================================================================================
    // =  Class Constants
    // =====================================================================================================================
    // ------------------------------------------------ View Include -------------------------------------------------------
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // ------------------------------------------------ View With ID -------------------------------------------------------
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only item_root is found by id, in slot 3. The icon and name in slots 1 and 2 carry bound
        // expressions and are located by their tags.
        sViewsWithIds.put(R.id.item_root, 3);
    }

    // =====================================================================================================================
    // = Instance Variables
    // =====================================================================================================================
    @NonNull
    private final RelativeLayout mRootLayout;
    // Dirty Flags
    private long mDirtyFlags = -1;

    // =====================================================================================================================
    // = Constructors 
    // =====================================================================================================================
    // ------------------------------------------------ Constructor Entries ------------------------------------------------
    public ItemCustomerCuesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the RelativeLayout root, the icon, the name and item_root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // ------------------------------------------------ Constructor Logic --------------------------------------------------
    private ItemCustomerCuesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // itemRoot is the LinearLayout in slot 3, not the RelativeLayout root in slot 0. The
        // inherited itemRoot field is therefore not this binding's root view.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[3],
                (TextView) bindings[2]);
        // Clears the binding tags that located the two bound views. The root tag is cleared next,
        // before setRootTag links this binding to the root.
        this.iconIv.setTag(null);
        this.nameTv.setTag(null);
        mRootLayout = (RelativeLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        // invalidate all for fist binding
        invalidateAll();
    }

    // =====================================================================================================================
    // = Abstract Methods
    // =====================================================================================================================
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits, including the initial -1, with the invalidate bit, so the first
            // pass reads whatever item is set by then.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 64 is the same id setItem reports through notifyPropertyChanged. A value that is not a
        // DataItem throws ClassCastException. Other ids return false.
        if (64 == variableId) {
            setItem((DataItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable DataItem item) {
        // The field is written before the dirty bit, so the pass that reads mItem after taking the
        // flags sees the new item.
        this.mItem = item;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock makes a setItem during this pass schedule a
        // fresh one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon keeps 0 when no item is set, and 0 is still passed to setLocalImage.
        int itemIcon = 0;
        DataItem item = mItem;
        java.lang.String itemName = null;

        // Example: after setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the item is read and
        // both views are rewritten. The first pass after construction, with 0x2, follows the same
        // path.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.iconRes, the drawable id
                itemIcon = item.iconRes;
                // read item.name
                itemName = item.name;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // setLocalImage here is the app's own adapter in ViewBindingAdapters.
            ViewBindingAdapters.setLocalImage(this.iconIv, itemIcon);
            // A null name from a missing item is passed through to the adapter as is.
            TextViewBindingAdapter.setText(this.nameTv, itemName);
        }
    }
}
