/*
 * Fills the six view fields of CarDiscoveryBottomIconsBinding from one walk of the inflated tree
 * and keeps the root RelativeLayout in a private field. Slot 0 is the root and the ids take slots
 * 1 to 6, giving a seven-entry array. No variable is declared, and executeBindings only resets the
 * dirty flags, so this class never writes to the views.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

public class CarDiscoveryBottomIconsBindingImpl extends CarDiscoveryBottomIconsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_undo_card, 1);
        sViewsWithIds.put(R.id.favourite, 2);
        sViewsWithIds.put(R.id.dislike, 3);
        sViewsWithIds.put(R.id.like_button, 4);
        sViewsWithIds.put(R.id.space, 5);
        sViewsWithIds.put(R.id.overlay_layout, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public CarDiscoveryBottomIconsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CarDiscoveryBottomIconsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Dislike is slot 3 and favourite slot 2, so the second and third arguments are not in
        // slot order; each still matches the id put above for it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The marker tag is cleared once mapping is done, and setRootTag links this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // No variables exist for this layout; true is returned for any id and nothing is kept.
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
