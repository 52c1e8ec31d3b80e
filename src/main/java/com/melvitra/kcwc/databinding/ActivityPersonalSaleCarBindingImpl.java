/*
 * Concrete binding for the sale-car layout. It looks up the tab layout and view pager by id in one
 * pass and passes them to the parent. With no variables to bind, the dirty flag only records a
 * requested pass, and executeBindings clears it without touching the views.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class ActivityPersonalSaleCarBindingImpl extends ActivityPersonalSaleCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The initial -1 makes hasPendingBindings true before any invalidateAll; after that only bit
     * 0x1 is set.
     */
    private long dirtyFlags = -1L;

    static {
        // Slot 0 is the root, so personal_sale_tab and personal_sale_vp take slots 1 and 2, and
        // mapBindings allocates 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.personal_sale_tab, 1);
        sViewsWithIds.put(R.id.personal_sale_vp, 2);
    }

    public ActivityPersonalSaleCarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityPersonalSaleCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tabLayout and slot 2 becomes viewPager; these indices must match the put
        // calls.
        super(bindingComponent, root, 0
                , (com.melvitra.kcwc.view.tablayout.TabLayout) bindings[1]
                , (android.support.v4.view.ViewPager) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flag set by invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored, and every id is reported as set.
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
        // One lock covers both the read and the clear, so an invalidateAll during this pass is not
        // dropped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
