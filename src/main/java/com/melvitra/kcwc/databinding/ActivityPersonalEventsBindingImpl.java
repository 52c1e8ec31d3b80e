/*
 * Concrete binding for the personal events layout. It finds the six views that have ids in one
 * pass over the inflated tree and passes them to the abstract parent in the order its constructor
 * expects. The layout declares no variables or expressions, so the dirty flag only records that a
 * pass was requested, and executeBindings clears it without touching any view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class ActivityPersonalEventsBindingImpl extends ActivityPersonalEventsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before the first
     * invalidateAll; after that the only bit used is 0x1.
     */
    private long dirtyFlags = -1L;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the six
        // views take slots 1 to 6 and mapBindings is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_refresh, 1);
        sViewsWithIds.put(R.id.personal_activity, 2);
        sViewsWithIds.put(R.id.empty_layout, 3);
        sViewsWithIds.put(R.id.emptyIv, 4);
        sViewsWithIds.put(R.id.action_create_activity, 5);
        sViewsWithIds.put(R.id.friend_activity, 6);
    }

    public ActivityPersonalEventsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalEventsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by index, so these numbers must match the put calls above; for example
        // bindings[5] is the action_create_activity view and becomes createActivityTv.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[6]
                , (android.support.v7.widget.RecyclerView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll until executeBindings has cleared the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no layout variables nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flag under one lock keeps a concurrent invalidateAll from being
        // lost between the two steps.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
