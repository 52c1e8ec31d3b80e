/*
 * Finds the icon and title of a head item by id and keeps a TextAndIconViewHolder for later reads.
 * mapBindings fills a three-slot array: the root at 0, icon at 1 and title at 2. The constructor
 * hands it to the parent and then calls invalidateAll to schedule a pass. executeBindings only
 * clears mDirtyFlags and updates no view, so the holder is stored but nothing is bound from it
 * here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.cardiscovery.discounts.head.TextAndIconViewHolder;

public class HeadItemBindingImpl extends HeadItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must line up with the indices the private constructor casts.
        sViewsWithIds.put(com.melvitra.kcwc.R.id.icon, 1);
        sViewsWithIds.put(com.melvitra.kcwc.R.id.title, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public HeadItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 covers slot 0 for the root plus the two id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HeadItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, removing the marker mapBindings used to find it.
        this.rootView.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the only id accepted; any other returns false and keeps the current holder.
        if (50 == variableId) {
            setHeadItem((TextAndIconViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeadItem(@Nullable TextAndIconViewHolder headItem) {
        // Stores the holder for getHeadItem without touching mDirtyFlags or calling requestRebind.
        this.headItem = headItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, the same lock hasPendingBindings uses when it reports
        // true for any set bit.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
