/*
 * Concrete LottieAnimationBindingBase for a layout with a ConstraintLayout root and one
 * LottieAnimationView found by the animation_view id. mapBindings fills a two-slot array, root
 * first and the animation view at the slot given in sViewsWithIds, and the constructor hands both
 * to the base. No variables are bound, so a rebind only clears the dirty flags and changes no
 * view.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.melvitra.kcwc.R;

public class LottieAnimationBinding extends LottieAnimationBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps animation_view to slot 1 of the bindings array; slot 0 always holds the root, which
        // is why mapBindings is asked for 2 slots.
        sViewsWithIds.put(R.id.animation_view, 1);
    }

    /**
     * -1 sets every bit until invalidateAll narrows it to 0x1; only executeBindings brings it back
     * to zero.
     */
    private long mDirtyFlags = -1L;

    public LottieAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, animation view first and root layout
        // second, the reverse of the array order.
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1], (ConstraintLayout) bindings[0]);
        // rootLayout is the base field just set from bindings[0]; its layout tag is cleared once
        // mapping is done.
        rootLayout.setTag(null);
        setRootTag(root);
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

}
