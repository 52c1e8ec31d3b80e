/*
 * Implements the on_text_view2 binding around a single root TextView. The constructor maps that
 * view, clears its marker tag, registers the root and calls invalidateAll to schedule a pass.
 * mDirtyFlags is the only state shared between invalidateAll, hasPendingBindings and
 * executeBindings, always under synchronized(this). There are no expressions, so a pass just
 * clears the flags.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class OnTextView2BindingImpl extends OnTextView2Binding {

    /**
     * Null tables mean mapBindings fills slots only from binding tags; one slot holds the root
     * TextView.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.TextView textView;

    public OnTextView2BindingImpl(@Nullable android.databinding.DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 1, sIncludes, sViewsWithIds));
    }

    private OnTextView2BindingImpl(android.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0);
        // Slot 0 is the root; clearing its tag afterwards removes the marker mapBindings relied
        // on.
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        // Registers this binding on the root so bind(view) finds it instead of creating another.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones initializer with bit 0x1, so hasPendingBindings reports true
            // until the scheduled pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still due; the read is locked so it sees writes from other
        // threads.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so the empty switch returns true for every id without storing
        // anything.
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
        // Copies and clears the flags atomically; a change arriving during the pass sets new bits
        // and triggers another pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
