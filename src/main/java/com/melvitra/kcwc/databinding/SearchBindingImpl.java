package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.R;

/**
 * Maps the search layout's views and stores the listener. It applies no expressions.
 */
public class SearchBindingImpl extends SearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The field is final with no initializer, so it must be assigned here, before
        // sViewsWithIds is used.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three views with ids fill slots 1 to 3 and the root fills slot 0, so mapBindings is
        // given 4 slots.
        sViewsWithIds.put(R.id.search_bg, 1);
        sViewsWithIds.put(R.id.search_edit, 2);
        sViewsWithIds.put(R.id.cover, 3);
    }
    @NonNull
    private final android.widget.FrameLayout root;
    private long mDirtyFlags = -1L;
    public SearchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.melvitra.kcwc.view.CustomTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        // The root was located without an id, so its tag is cleared after mapping.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x2. No bit is read in executeBindings(), so the value only makes hasPendingBindings()
        // true until the first pass.
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    // true while any binding is still dirty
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
        // Only id 50 is handled. Any other id returns false and leaves the binding unchanged.
        if (50 == variableId) {
            setListener((com.melvitra.kcwc.common.SearchBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // the listener is not used by any binding expression, so nothing is marked dirty
    @Override
    public void setListener(@Nullable com.melvitra.kcwc.common.SearchBar Listener) {
        this.listener = Listener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // no expressions to apply; only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass, and after it hasPendingBindings() returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
