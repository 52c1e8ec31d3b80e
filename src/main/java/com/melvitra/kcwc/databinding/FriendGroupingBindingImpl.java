/*
 * Builds a FriendGroupingBinding from an inflated root. mapBindings walks the tree once and fills
 * a ten-slot array: slots 2 to 9 come from the view-id table, and slots 0 and 1 (the DrawerLayout
 * root and an inner LinearLayout) are found by their tags. The layout has no variables or
 * expressions, so the dirty-flag methods only record and clear a pending rebind and never write to
 * a view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FriendGroupingBindingImpl extends FriendGroupingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array. For example, R.id.searchET goes to slot 5,
     * which the constructor casts to EditText and stores as searchEditText, so an entry here and
     * its cast must change together.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prevContactsLayout, 2);
        sViewsWithIds.put(R.id.contactListLayout, 3);
        sViewsWithIds.put(R.id.select_recycler_view, 4);
        sViewsWithIds.put(R.id.searchET, 5);
        sViewsWithIds.put(R.id.rl_modulename_refresh, 6);
        sViewsWithIds.put(R.id.friend_group_lv, 7);
        sViewsWithIds.put(R.id.close_drawer, 8);
        sViewsWithIds.put(R.id.drawer_group, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mContainer;

    public FriendGroupingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 must stay above the highest slot used here, which is 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }
    private FriendGroupingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.support.v4.widget.DrawerLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.ListView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (cn.bingoogolapple.refreshlayout.BGARefreshLayout) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            );
        // Clears the tags on the two views that were found by tag. setRootTag then stores this
        // binding on root so the library can look it up from that view.
        this.drawerLayout.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, replaces them with the single
        // bit 0x1, and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any variable id and reports it as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock. After this, hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
