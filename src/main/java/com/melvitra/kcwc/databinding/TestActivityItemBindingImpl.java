/*
 * Binds layout_testact_item, whose root Button is the only view, through a one-slot array.
 * setActivity stores the activity, sets bit 0x1, announces BR.activity and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags but writes nothing
 * to the button.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.BR;
import com.melvitra.kcwc.R;

/**
 * Concrete binding for layout_testact_item: the root Button is the whole item. The activity
 * variable is stored only.
 */
public class TestActivityItemBindingImpl extends TestActivityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map is empty: only the root in slot 0 is bound, which matches the size 1 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
    }

    public TestActivityItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private TestActivityItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        // mButton is the root passed up from slot 0. Its tag is cleared before setRootTag tags it
        // with this binding.
        this.mButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending 0x1 activity bit is replaced by bit 0x2.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is handled, and the cast throws ClassCastException if the object is not
        // a TestActivity. Any other id returns false, so the caller can tell the variable was not
        // applied.
        if (BR.activity == variableId) {
            setActivity((com.melvitra.kcwc.app.TestActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.melvitra.kcwc.app.TestActivity activity) {
        this.mActivity = activity;
        synchronized(this) {
            // Setting bit 0x1 before requestRebind makes hasPendingBindings report true until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.activity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the clear happen under the same lock, so a flag a setter sets
            // concurrently is either seen here or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
