/*
 * Concrete MarkerPosTripmapSelectBinding over a ConstraintLayout root with an ImageView and a
 * TextView. It maps three slots into the superclass and clears the root's tag. setMarkerItem only
 * stores the MapRimItem without marking anything dirty, and executeBindings only clears the flags,
 * so this class writes to no view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker.MapRimItem;

public class OrderItemBinding extends MarkerPosTripmapSelectBinding {

    @Nullable

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 and 2, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.imageView4, 1);
        sViewsWithIds.put(R.id.order_name, 2);
    }

    // variables
    private long mDirtyFlags = -1L;

    public OrderItemBinding(@Nullable DataBindingComponent bindingComponent,@NonNull View root) {
        // 3 slots: root, image and name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed last, as the ConstraintLayout argument.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.support.constraint.ConstraintLayout) bindings[0]
        );
        // Clears the tag that mapBindings used to find the root.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This sets 0x2, so hasPendingBindings is true until the first executeBindings pass.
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
        // 50 is the BR id of the marker item variable
        if (50 == variableId) {

            setMarkerItem((MapRimItem) variable);
        }
        else {
            // An unknown id returns false, and markerItem is not touched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMarkerItem(@Nullable MapRimItem markerItem) {

        // No dirty bit, notification or rebind follows; the value is only stored.
        this.markerItem = markerItem;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): markerItem
        flag 1 (0x2L): null
    flag mapping end*/
}
