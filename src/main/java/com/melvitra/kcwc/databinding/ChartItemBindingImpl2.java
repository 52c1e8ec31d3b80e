/*
 * Binds a small chart row: it maps the row's root layout and three child views by id, keeps an
 * item value and runs a binding pass that only clears flags. invalidateAll sets the dirty-flag
 * field and requests a rebind, hasPendingBindings reads that field, and executeBindings resets it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartItemViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public class ChartItemBindingImpl2 extends ChartPopUpItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 3 and the root takes slot 0, which is why mapBindings is asked for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dian, 1);
        sViewsWithIds.put(R.id.text, 2);
        sViewsWithIds.put(R.id.count, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ChartItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 4 slots; the private constructor then
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private ChartItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. The arguments follow the superclass constructor's order
        // rather than slot order: slot 3, then 1, then 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CustomTextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the lookup tag on the root; setRootTag then tags root with this binding so bind
        // can find it later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, because it runs before the constructor
        // body; this call narrows the flags to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so after this only bit 0x2 is set until the next
                // executeBindings.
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
        // Only variable id 50 is accepted. Any other id returns false, so the caller can tell that
        // the binding ignored it.
        if (50 == variableId) {
            setItem((ChartItemViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ChartItemViewHolder Item) {
        // Stores the item only; no flag is raised and no rebind is requested.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock keeps a flag set by another thread from being
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
