/*
 * Connects item_cutomer_form to CustomerFormBinding. mapBindings fills a four-slot array using the
 * static id table, and the private constructor casts the slots into the parent's fields, with a
 * FrameLayout as the root. Nothing is bound to data, so the only state that changes is dirtyFlags,
 * guarded by the binding's own lock.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class CustomerFormBindingImpl extends CustomerFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // layout_bg takes slot 1, title slot 2 and content slot 3. The parent wants content first,
        // so the constructor passes bindings[3], bindings[1] and bindings[2].
        viewsWithIds.put(R.id.layout_bg, 1);
        viewsWithIds.put(R.id.title, 2);
        viewsWithIds.put(R.id.content, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public CustomerFormBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private CustomerFormBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[3]
            , (LinearLayout) bindings[1]
            , (EditText) bindings[2]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared so that setRootTag can store this binding on the root, where
        // later bind calls look it up.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The local copy is taken and the field zeroed in one locked step, so a concurrent
        // invalidateAll survives for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
