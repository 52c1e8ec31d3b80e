/*
 * Builds the concrete binding for activity_storebelow by mapping the inflated tree into a 12-slot
 * array and passing slots 1 to 11 to the parent constructor. The layout has no variables or
 * observed fields, so executeBindings() has nothing to apply and only clears the pending flags.
 * mDirtyFlags, guarded by the instance lock, is the single piece of state that invalidateAll(),
 * hasPendingBindings() and executeBindings() share.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;

public class StoreBelowBindingImpl extends StoreBelowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the mapped array; slot 0 is not listed because it holds
        // the root, read back as bindings[0].
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.titleBar, 1);
        viewsWithIds.put(R.id.action_poster, 2);
        viewsWithIds.put(R.id.action_checker, 3);
        viewsWithIds.put(R.id.action_sort, 4);
        viewsWithIds.put(R.id.top_tabs, 5);
        viewsWithIds.put(R.id.rl_modulename_refresh, 6);
        viewsWithIds.put(R.id.list, 7);
        viewsWithIds.put(R.id.empty_content, 8);
        viewsWithIds.put(R.id.empty_hint_main, 9);
        viewsWithIds.put(R.id.empty_hint_second, 10);
        viewsWithIds.put(R.id.releaseLayout, 11);
    }

    /**
     * Starts with every bit set, so hasPendingBindings() would be true even before the
     * constructor's invalidateAll() narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public StoreBelowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are the root plus the 11 ids in viewsWithIds; a smaller count would leave the
        // later slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewsWithIds));
    }
    private StoreBelowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-parameter order must match the parent constructor, for example slot 3
        // (action_checker) goes first and slot 2 (action_poster) second.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (ListView) bindings[7]
            , (RelativeLayout) bindings[11]
            , (BGARefreshLayout) bindings[6]
            , (View) bindings[1]
            , (RecyclerView) bindings[5]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then records this binding on the
        // root so a later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag, and executeBindings() clears it without touching any view.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views are updated. The only effect is clearing the pending flags, after which hasPendingBindings()
        // returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
