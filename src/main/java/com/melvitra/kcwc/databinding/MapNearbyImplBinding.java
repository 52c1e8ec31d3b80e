/*
 * Concrete binding for the map-nearby layout. The constructor walks the view tree once, fills a
 * ten-slot array with the CoordinatorLayout root and nine id'd views, and passes nine of them to
 * the parent's fields. It declares no variables and observes no fields, so its dirty flag only
 * records that a rebind was requested until executeBindings clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.tablayout.TabLayout;

public class MapNearbyImplBinding extends MapNearbyBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The nine ids take slots 1 to 9; slot 0 holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_map, 1);
        sViewsWithIds.put(R.id.common_close_search, 2);
        sViewsWithIds.put(R.id.common_search_content, 3);
        sViewsWithIds.put(R.id.map_do_location, 4);
        sViewsWithIds.put(R.id.map_search_nearby, 5);
        sViewsWithIds.put(R.id.bottom_shift, 6);
        sViewsWithIds.put(R.id.bottom_top_action, 7);
        sViewsWithIds.put(R.id.map_tab, 8);
        sViewsWithIds.put(R.id.map_vp, 9);
    }
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final CoordinatorLayout mRootView;
    
    public MapNearbyImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MapNearbyImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so slots are used out of sequence.
        // For example, slot 6 goes first as the content layout and slot 1 goes fourth as the map.
        // Any reorder must keep both sides in step.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (ImageView) bindings[2]
            , (MapView) bindings[1]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TabLayout) bindings[8]
            , (ViewPager) bindings[9]
            );
        this.mRootView = (CoordinatorLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag links the root view to this binding.
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or field is tracked separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ignores both the id and the value and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // No fields are observed (count 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the same lock as invalidateAll. No view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
