/*
 * Concrete binding for dialog_sale_car_release_time_off. The constructor maps the root and three
 * views into a four-slot array and passes the views to the parent in its parameter order. It then
 * clears the root tag and registers the binding on the root. The layout has no variables, so each
 * binding pass only clears the dirty flags.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class DialogSaleCarReleaseTimeOffImplBinding extends DialogSaleCarReleaseTimeOffBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The close view goes to slot 1, the title to slot 2 and the list to slot 3; the constructor
     * casts slot 0 to the root layout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_time_off_close, 1);
        sViewsWithIds.put(R.id.dialog_time_off_title, 2);
        sViewsWithIds.put(R.id.dialog_time_off_lv, 3);
    }

    @NonNull
    private final LinearLayout mRoot;

    /**
     * All bits are set until invalidateAll narrows the value to 0x1, so a pending rebind is
     * reported from construction on.
     */
    private long mDirtyFlags = -1L;

    public DialogSaleCarReleaseTimeOffImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogSaleCarReleaseTimeOffImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (the list) is passed before slot 2 (the title) to match the parent's parameter
        // order.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the layout tag that mapBindings read from the root.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last, so every field is set before the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made during a pass are kept for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
