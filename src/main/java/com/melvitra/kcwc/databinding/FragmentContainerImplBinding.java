/*
 * Concrete binding for the fragment-container layout. The constructor maps the root LinearLayout
 * and the fragment_container FrameLayout into two slots and hands the FrameLayout to the parent.
 * It has no variables or observed fields, so rebinds only read and clear a dirty flag.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class FragmentContainerImplBinding extends FragmentContainerBinding {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The FrameLayout takes slot 1 because slot 0 is always the root.
        sViewsWithIds.put(R.id.fragment_container, 1);
    }
    /**
     * Starts at -1 so the binding reads as pending before invalidateAll narrows it to one bit.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRootLayout;
    
    public FragmentContainerImplBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 gives index 0 for the root and index 1 for the FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentContainerImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            );

        this.mRootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag from the root. setRootTag then links the root view to this binding.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value means a rebind is pending. One bit is enough because nothing
                // else is tracked.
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

    /**
     * Ignores both arguments and reports true without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // unused
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // No fields are observed (count 0), so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock ends the pending state. No view is
            // updated.
            mDirtyFlags = 0;
        }
    }
}
