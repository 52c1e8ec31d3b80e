/*
 * Binds a row's views once, hands three of them to the RoadBookHomeMenuBinding parent, and tracks
 * pending work in a dirty-flag word. Construction maps the views, attaches the binding to the
 * root, then calls invalidateAll to schedule the first pass. setUrl stores the value in the
 * parent's url field, and executeBindings takes and clears the flags under the object lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class RoadBookActivityItemBinding extends RoadBookHomeMenuBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array: item_activity_logo to 1, item_logo to
     * 2, item_activity_name to 3. Slot 0 is the root, so the array needs four entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_activity_logo, 1);
        sViewsWithIds.put(R.id.item_logo, 2);
        sViewsWithIds.put(R.id.item_activity_name, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and returns an Object[4] indexed as in
     * sViewsWithIds, which the private constructor unpacks.
     */
    public RoadBookActivityItemBinding(@Nullable DataBindingComponent bindingComponent,
                                       @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RoadBookActivityItemBinding(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Slots go to the parent in the order 1, 3, 2 with the casts shown, so a view whose type
        // differs from its cast fails here with ClassCastException. localFieldCount is 0 because
        // no observable is watched.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once it has been found; setRootTag then attaches this binding
        // to the root view.
        this.rootView.setTag(null);

        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Flag 0x2 marks a full refresh. The lock keeps this write consistent with the reads in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag counts as pending, including the -1 that is present before the
        // constructor reaches invalidateAll.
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
        // Only variable id 33 is accepted and routed to setUrl. Any other id returns false, so the
        // caller knows the variable does not belong to this layout.
        if (33 == variableId) {
            setUrl((com.melvitra.kcwc.mvp.model.RoadBookHomeModel.URLBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUrl(@Nullable com.melvitra.kcwc.mvp.model.RoadBookHomeModel.URLBean url) {
        this.url = url;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so no field change ever asks
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags in one locked step. A change that arrives afterwards sets a
        // fresh bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
}
