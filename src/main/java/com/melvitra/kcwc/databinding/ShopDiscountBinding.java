/*
 * Declares handles for the discount screen layout: an app bar, a coordinator layout, a tab strip,
 * a view pager, and an included head layout held as a child binding, plus one bindable fragment
 * reference. All static inflate and bind overloads reach DataBindingUtil with the same layout
 * resource, using the default component when none is given. setActivity is abstract, so storing
 * the fragment is left to a subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.see.shop.discount.ShopDiscountFragment;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class ShopDiscountBinding extends ViewDataBinding {
    /**
     * Holds the child binding of an included layout rather than a view. The constructor ties it to
     * this binding through setContainedBinding.
     */
    @NonNull
    public final FragmentShopOrgcarHeadBinding mContentInclude;
    @NonNull
    public final AppBarLayout mAppBar;
    @NonNull
    public final CoordinatorLayout mCoordinator;
    @NonNull
    public final PagerSlidingTabStrip mTabStrip;
    @NonNull
    public final ViewPager mViewPager;
    // variables
    @android.databinding.Bindable
    protected ShopDiscountFragment mActivity;

    /**
     * Parameter order fixes which widget lands in which field. localFieldCount is the number of
     * observable objects the subclass watches.
     */
    protected ShopDiscountBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, FragmentShopOrgcarHeadBinding contentInclude, AppBarLayout appBar,
        CoordinatorLayout coordinator, PagerSlidingTabStrip tabStrip, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.mContentInclude = contentInclude;
        // Must follow the assignment, because it is passed the field just set.
        setContainedBinding(this.mContentInclude);
        this.mAppBar = appBar;
        this.mCoordinator = coordinator;
        this.mTabStrip = tabStrip;
        this.mViewPager = viewPager;
    }

    /**
     * getActivity returns whatever a subclass's setActivity last stored, or null before that.
     */
    public abstract void setActivity(@Nullable ShopDiscountFragment Activity);
    @Nullable
    public ShopDiscountFragment getActivity() {
        return mActivity;
    }

    @NonNull
    public static ShopDiscountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopDiscountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout resource is bound to this class. With attachToRoot
        // true, the screen view is also added to root.
        return (ShopDiscountBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_discount, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopDiscountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ShopDiscountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root element's layout params apply only once the caller
        // adds the view to a container.
        return (ShopDiscountBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_shop_discount, null, false, bindingComponent);
    }
    public static ShopDiscountBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ShopDiscountBinding bind(@NonNull android.view.View view,
        @Nullable DataBindingComponent bindingComponent) {
        // Expects view to be the root of an inflated discount screen layout.
        return (ShopDiscountBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_shop_discount);
    }

}
