/*
 * Binds a layout with an included head inside an app bar in a coordinator, plus a voucher title
 * found by id, and fills FragmentShopDynamicBinding's fields. The static tables route four slots
 * through mapBindings into the superclass constructor. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the included head, so the head is bound
 * along with this binding. Variable id 50 is the only one accepted, and setFragment only stores
 * it, without requesting a rebind.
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
import com.melvitra.kcwc.see.shop.dynamic.ShopDynamicFragment;

public class FragmentShopDynamicVoucherBindingImpl extends FragmentShopDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: slot 1, the app bar, includes fragment_shop_orgcar_head, and that include's
        // binding fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[] {"fragment_shop_orgcar_head"}, new int[] {2},
                new int[] {R.layout.fragment_shop_orgcar_head});
        // The voucher title is found by id and goes to slot 3; slot 0 is the root coordinator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voucher_title, 3);
    }

    public FragmentShopDynamicVoucherBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings returns the four slots, and the private constructor casts each one to its
        // view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentShopDynamicVoucherBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 reserves one observed field, the head binding, which onFieldChange handles as
        // local id 0; the cast order must match the slot numbers above.
        super(bindingComponent, root, 1, (FragmentShopOrgcarHeadBinding) bindings[2],
                (AppBarLayout) bindings[1],
                (CoordinatorLayout) bindings[0],
                (TextView) bindings[3]);
        // Clears the lookup tags on the views found by tag, then tags the root with this binding.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass also binds the head.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true; the head is invalidated as
            // well.
            mDirtyFlags = 0x4L;
        }
        shopOrgcarHead.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A head with pending work makes this binding pending too.
        if (shopOrgcarHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setFragment((ShopDynamicFragment) variable);
        } else {
            // Unknown ids return false and leave the fragment field untouched.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable ShopDynamicFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head shares this binding's lifecycle owner.
        shopOrgcarHead.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the head binding, is handled; other ids report no change.
                return onChangeHeadBinding((FragmentShopOrgcarHeadBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHeadBinding(FragmentShopOrgcarHeadBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Field 0 of the head sets bit 0x1; returning true makes the base class
                    // schedule a rebind.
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
            // Reads and clears under one lock, so a flag set during binding survives to the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The head binding is the only work done in each pass.
        executeBindingsOn(shopOrgcarHead);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
