/*
 * Implements the on_text_view0 binding. The constructor maps the single root TextView, clears its
 * marker tag, registers the root and schedules a first pass. mDirtyFlags is shared between
 * invalidateAll, hasPendingBindings and executeBindings and is touched only inside
 * synchronized(this). The layout has no expressions, so a binding pass only consumes the pending
 * flags.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class OnTextView0BindingImpl extends OnTextView0Binding {

    /**
     * With both tables null, mapBindings resolves only tag-marked views; with a count of 1 that is
     * the root TextView at index 0.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView textView;

    public OnTextView0BindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private OnTextView0BindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Index 0 of the bindings array is the root view; setTag(null) removes the marker tag that
        // mapBindings used to find it.
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        // Marks the root so a later bind(view) on it returns this instance instead of building a
        // second binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones field initializer with the single full-pass bit 0x1; the
            // field initializer has already run because it executes right after super returns.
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
        // The switch has no cases, so any id returns true and nothing is stored.
        boolean returnVal = true;
        switch (variableId) {
        }
        return returnVal;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags in one locked step, so a change arriving mid-pass schedules
        // another pass; with no expressions, nothing else is done.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
