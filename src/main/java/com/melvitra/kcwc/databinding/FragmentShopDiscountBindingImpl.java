/*
 * Binds a fragment layout that nests an included head layout in an app bar, with a tab strip and a
 * view pager below it, and fills the fields declared by ShopDiscountBinding. The static tables
 * tell mapBindings which slot each view lands in, and the constructor hands those slots to the
 * superclass, clears tags and runs a first invalidateAll. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to the included head binding, so the head
 * rebinds in step with this one. Variable id 50 is the only variable accepted, and setActivity
 * just stores it without asking for a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.discount.ShopDiscountFragment;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public class FragmentShopDiscountBindingImpl extends ShopDiscountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all: slot 1, the app bar, includes fragment_shop_orgcar_head, and that
        // include's binding goes in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[]{"fragment_shop_orgcar_head"},
                new int[]{2}, new int[]{R.layout.fragment_shop_orgcar_head});
        // The tab strip and the pager are found by id and go to slots 3 and 4; slot 0 holds the
        // root coordinator.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_tabs, 3);
        sViewsWithIds.put(R.id.vp, 4);
    }

    public FragmentShopDiscountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and returns an array of 5 views or bindings,
        // indexed by the slot numbers set up above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentShopDiscountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field, which onFieldChange treats as the head binding at
        // local id 0; the casts depend on the slot order set in the static block.
        super(bindingComponent, root, 1
                , (FragmentShopOrgcarHeadBinding) bindings[2]
                , (AppBarLayout) bindings[1]
                , (CoordinatorLayout) bindings[0]
                , (PagerSlidingTabStrip) bindings[3]
                , (ViewPager) bindings[4]
                );
        // Clears the tags that mapBindings used to find these views; setRootTag then tags the root
        // with this binding.
        this.mAppBar.setTag(null);
        this.mCoordinator.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true; the head is invalidated too
                // before the rebind is requested.
                mDirtyFlags = 0x4L;
        }
        mContentInclude.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included head counts as pending here, so a caller that waits on this
        // binding also waits on the head.
        if (mContentInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, which tells the caller that this layout has no such
        // variable.
        if (50 == variableId) {
            setActivity((ShopDiscountFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable ShopDiscountFragment Activity) {
        this.mActivity = Activity;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The head gets the same owner, so both follow one lifecycle.
        mContentInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the head binding; any other local id reports no change.
                return onChangeHeadBinding((FragmentShopOrgcarHeadBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeadBinding(FragmentShopOrgcarHeadBinding HeadBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to the head's field 0 sets bit 0x1 and returns true, and on
                        // true the base class requests a rebind.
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
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives while
            // binding runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the included head has work to do; nothing else in this layout is bound here.
        executeBindingsOn(mContentInclude);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
