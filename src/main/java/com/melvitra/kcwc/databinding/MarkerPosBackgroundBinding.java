/*
 * Concrete MarkerPosTripmap3Binding for a marker layout made of a ConstraintLayout root with a
 * background image, a foreground layout and a name text, each found by id. mapBindings fills four
 * slots, root first, and the constructor passes them to the base in the order that base declares.
 * The MapRimItem marker variable is only stored, and executeBindings just clears the dirty flags,
 * so no view is updated from it here.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.marker.MapRimItem;

public class MarkerPosBackgroundBinding extends MarkerPosTripmap3Binding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 1);
        sViewsWithIds.put(R.id.foreground, 2);
        // bg, foreground and name take slots 1 to 3; slot 0 is the root, hence the four slots
        // requested from mapBindings.
        sViewsWithIds.put(R.id.name, 3);
    }

    /**
     * -1 until invalidateAll sets it to 0x2; only executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MarkerPosBackgroundBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MarkerPosBackgroundBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root but goes last, matching the base parameter rootLayout.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        // this.root is the inherited ConstraintLayout field, not the View parameter of the same
        // name.
        this.root.setTag(null);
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
            // The cast throws if a non-MapRimItem value is passed with this id.
            setMarkerItem((MapRimItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMarkerItem(@Nullable MapRimItem markerItem) {
        // Only stores the item for getMarkerItem; no dirty bit is set and no rebind is requested.
        this.markerItem = markerItem;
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
