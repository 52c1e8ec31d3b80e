/*
 * Concrete binding for redpacknew_mapmore_dialog. It finds the outer LinearLayout and six inner
 * views once, passes the six to the parent and keeps the outer one itself. A dirty-flag word, read
 * and written under the object's lock, tells the framework whether a rebind is pending. setDialog
 * stores the variable without touching that word, and executeBindings only clears it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.map.RepackNewMapMoreDialog;

public class RedpackNewMapMoreDialogBindingImpl extends RedpackNewMapMoreDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The outer LinearLayout from slot 0; the parent class has no field for it.
     */
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    static {
        // The ids fill slots 1 to 6; slot 0 is the root, hence the length of 7 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appltlist_item_end, 1);
        sViewsWithIds.put(R.id.redpack_moretitleTv, 2);
        sViewsWithIds.put(R.id.redpack_moredescTv, 3);
        sViewsWithIds.put(R.id.icon_close, 4);
        sViewsWithIds.put(R.id.redpack_morecontRv, 5);
        sViewsWithIds.put(R.id.declare, 6);
    }

    public RedpackNewMapMoreDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RedpackNewMapMoreDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters follow the parent's order, not slot order: declare, the second argument, is
        // slot 6, and redpackMoretitleTv, the last, is slot 2.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (TextView) bindings[6], (ImageView) bindings[4], (RecyclerView) bindings[5], (TextView) bindings[3], (TextView) bindings[2]);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flags to 2, so hasPendingBindings is true until executeBindings runs.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 50 is accepted; the value is cast to RepackNewMapMoreDialog, so another type
        // throws ClassCastException, and any other id returns false with nothing stored.
        if (50 == variableId) {
            this.setDialog((RepackNewMapMoreDialog) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setDialog(@Nullable RepackNewMapMoreDialog dialog) {
        // Stores the reference only; no flag is set and no rebind is requested.
        this.dialog = dialog;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Reads and resets the flags under the lock, so hasPendingBindings turns false.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

    }
}
