/*
 * The concrete binding for the shop activity layout, which owns one nested header binding.
 * mapBindings uses the include table to place the header's binding in slot 2 and the ids table to
 * find the voucher title. The constructor passes everything up, tags the root, and marks itself
 * dirty. The header is registered as local field 0: its change events set a bit in mDirtyFlags,
 * and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass through
 * to it. A fragment is accepted under variable id 50 and stored without triggering a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.activity.ShopActivityFragment;

public class ShopActivityBindingImpl extends ShopActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is sized to the 4 binding slots. setIncludes(1, ...) says the include sits
        // inside the view in slot 1 (the AppBarLayout) and that its binding takes slot 2. That is
        // why slot 2 holds a FragmentShopOrgcarHeadBinding rather than a View.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1
                , new String[]{"fragment_shop_orgcar_head"}
                , new int[]{2}
                , new int[]{R.layout.fragment_shop_orgcar_head});
        sViewsWithIds = new SparseIntArray();
        // voucher_title gets slot 3. Slot 0 is the root coordinator and slot 1 is the app bar,
        // both found by their layout tags.
        sViewsWithIds.put(R.id.voucher_title, 3);
    }

    /**
     * Starts with every bit set, until the constructor's invalidateAll assigns 0x4.
     */
    private long mDirtyFlags = -1L;

    public ShopActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ShopActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: only the header binding, tracked as local field
        // id 0.
        super(bindingComponent, root, 1
                , (FragmentShopOrgcarHeadBinding) bindings[2]
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (TextView) bindings[3]
        );
        // Both of these views carried layout tags so mapBindings could find them. The tags are
        // cleared here, then the binding is stored on the root.
        this.appBar.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4, a bit separate from the 0x1 that onChangeOrgcarHead sets, and assigns it
            // rather than ORing.
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so a full rebind refreshes it along with this binding.
        orgcarHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this binding or the header still has work.
        if (orgcarHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 reaches setFragment. Any other id returns false, so the caller knows
        // this binding did not take it. A non-ShopActivityFragment value under id 50 fails at the
        // cast.
        if (50 == variableId) {
            setFragment((ShopActivityFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ShopActivityFragment fragment) {
        // This only stores the reference. No dirty bit is set and no rebind is requested.
        this.fragment = fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this binding, so both follow one lifecycle.
        orgcarHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header registered by setContainedBinding. Any other id is reported
        // as not handled.
        switch (localFieldId) {
            case 0:
                return onChangeOrgcarHead((FragmentShopOrgcarHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrgcarHead(FragmentShopOrgcarHeadBinding OrgcarHead, int fieldId) {
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized (this) {
                    // ORed in so that any bit already set by invalidateAll survives.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, after this binding's own flags have
        // been cleared.
        executeBindingsOn(orgcarHead);
    }
}
