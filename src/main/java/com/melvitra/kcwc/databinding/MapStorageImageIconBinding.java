/*
 * Concrete MapStorageGridItem2Binding for a layout whose ConstraintLayout root holds one
 * SimpleDraweeView, found by the map_storage_img_icon id and exposed as image. The view holder can
 * arrive through setVariable with id 50 or through setViewHolder, but it is only stored;
 * executeBindings clears the dirty flags without reading it, so binding changes no view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.common.rv.JustOnePicViewHolder;

public class MapStorageImageIconBinding extends MapStorageGridItem2Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 of the two-slot array requested below; slot 0 is always the root container.
        sViewsWithIds.put(R.id.map_storage_img_icon, 1);
    }

    // views
    @NonNull
    private final ConstraintLayout container;
    /**
     * -1 until the constructor's invalidateAll sets it to 0x2; only executeBindings brings it back
     * to zero, so hasPendingBindings stays true until a rebind runs.
     */
    private long mDirtyFlags = -1L;

    public MapStorageImageIconBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MapStorageImageIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleDraweeView) bindings[1]);
        // The root is kept privately here, unlike image, which the base exposes publicly.
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        boolean variableSet = true;
        // 50 is the id of the layout's binding variable
        if (50 == variableId) {
            setViewHolder((JustOnePicViewHolder) variable);
        } else {
            // For any other id the value is dropped and false is returned.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewHolder(@Nullable JustOnePicViewHolder viewHolder) {
        // Only assigns the field: no dirty bit, notification or rebind follows, so the change is
        // visible only through getViewHolder.
        this.viewHolder = viewHolder;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
