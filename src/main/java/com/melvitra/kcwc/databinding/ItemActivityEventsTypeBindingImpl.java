/*
 * Builds the events-type item binding from an inflated view. The logo and name ids map to slots 1
 * and 2, and the LinearLayout root fills slot 0. The model variable is accepted through
 * setVariable or setActivityEventsType and stored for the getter. executeBindings only consumes
 * the flags set by invalidateAll and writes nothing to the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityEventsTypeModel;

public class ItemActivityEventsTypeBindingImpl extends ItemActivityEventsTypeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only two ids are mapped, so mapBindings is asked for three slots, counting the root in
        // slot 0.
        sViewsWithIds.put(R.id.item_activity_logo, 1);
        sViewsWithIds.put(R.id.item_activity_name, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public ItemActivityEventsTypeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemActivityEventsTypeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is kept privately, its binding tag is cleared, and setRootTag records this
        // binding on it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. The flag mapping below assigns 0x1 to the model.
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
            // Only variable id 33 is accepted. A value that is not an ActivityEventsTypeModel
            // fails the cast with ClassCastException, while null passes. Any other id returns
            // false, so the caller can tell the variable was not handled.
            if (33 == variableId) {
                setActivityEventsType((ActivityEventsTypeModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setActivityEventsType(@Nullable ActivityEventsTypeModel activityEventsType) {
        // Only stores the reference. No property-change notification or rebind request follows.
        this.activityEventsType = activityEventsType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags ends the pending state that invalidateAll started.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activityEventsType
        flag 1 (0x2L): null
    flag mapping end*/
}
