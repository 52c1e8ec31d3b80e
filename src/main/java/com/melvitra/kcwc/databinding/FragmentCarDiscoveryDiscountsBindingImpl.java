/*
 * Fills the binding for the discounts screen. mapBindings walks the view tree into a seven-slot
 * array, and the private constructor passes those slots to the parent in the parent's argument
 * order. The ad banner include is watched as local field 0: a change to it sets dirty bit 0x1,
 * while invalidateAll sets 0x8 and passes the invalidate on to the banner. Neither variable setter
 * marks anything dirty, so executeBindings only resets the flags and runs the banner's bindings.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.melvitra.kcwc.R;

public class FragmentCarDiscoveryDiscountsBindingImpl extends FragmentCarDiscoveryDiscountsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in total; the view in slot 1 holds the one include, the ad banner, whose
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"ad_banner_view"}, new int[]{2}, new int[]{R.layout.ad_banner_view});
        // Plain views found by id: head icons go to slot 3, its tab to 4, the tab layout to 5, and
        // the discounts pager to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_icons, 3);
        sViewsWithIds.put(R.id.head_icons_tab, 4);
        sViewsWithIds.put(R.id.tablayout, 5);
        sViewsWithIds.put(R.id.disviewpager, 6);
    }
    // pending change bits; all set until the first rebind
    private long mDirtyFlags = -1L;

    public FragmentCarDiscoveryDiscountsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCarDiscoveryDiscountsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: slot 1 becomes
        // appBarLayout and slot 0, the root, becomes coordinatorLayout.
        super(bindingComponent, root, 1
            , (com.melvitra.kcwc.databinding.AdBannerViewBinding) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[6]
            , (android.support.v4.view.ViewPager) bindings[3]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (com.melvitra.kcwc.view.PagerSlidingTabStrip) bindings[5]
            );
        // Slots 0 and 1 are absent from the id table, so mapBindings found them by tag; those tags
        // are cleared once read.
        this.appBarLayout.setTag(null);
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; plain assignment replaces any partial bit such as 0x1.
                mDirtyFlags = 0x8L;
        }
        // The invalidate is passed on so the banner rebinds all of its views too.
        adBannerView.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while either this binding or the banner has changes not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (adBannerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are recognised, 56 for the icon pager and 50 for the fragment; an unknown id
        // returns false and nothing is stored.
        if (56 == variableId) {
            setDiscountsHead((com.melvitra.kcwc.cardiscovery.discounts.head.IconPager) variable);
        }
        else if (50 == variableId) {
            setDiscountsFragment((com.melvitra.kcwc.cardiscovery.discounts.DiscountsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDiscountsHead(@Nullable com.melvitra.kcwc.cardiscovery.discounts.head.IconPager DiscountsHead) {
        // This is a plain store: no dirty bit, no notifyPropertyChanged and no rebind; the value
        // is only read back through getDiscountsHead.
        this.mDiscountsHead = DiscountsHead;
    }
    @Override
    public void setDiscountsFragment(@Nullable com.melvitra.kcwc.cardiscovery.discounts.DiscountsFragment DiscountsFragment) {
        // As with setDiscountsHead, the value is stored and nothing is rebound.
        this.mDiscountsFragment = DiscountsFragment;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The banner is tied to the same lifecycle owner as this binding.
        adBannerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field 0, the banner include, is watched; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAdBannerView((com.melvitra.kcwc.databinding.AdBannerViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdBannerView(com.melvitra.kcwc.databinding.AdBannerViewBinding AdBannerView, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // The change is recorded as bit 0x1, and returning true asks for a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset under the lock; bits set during this pass survive for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The banner's pending bindings are applied now, as part of this pass.
        executeBindingsOn(this.adBannerView);
    }
}
