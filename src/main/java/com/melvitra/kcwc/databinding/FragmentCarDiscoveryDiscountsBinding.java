/*
 * Declares the typed handle for the car discovery discounts layout: public final fields for its
 * views and the included ad banner binding, two bindable variables, and static inflate and bind
 * entry points. Every inflate overload ends in DataBindingUtil.inflate with the
 * fragment_car_discovery_discounts layout. Every bind overload ends in ViewDataBinding.bind, which
 * builds the concrete subclass, and the result is cast back to this type. The variable setters are
 * abstract, so the subclass decides whether setting one triggers a rebind.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.DiscountsFragment;
import com.melvitra.kcwc.cardiscovery.discounts.head.IconPager;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class FragmentCarDiscoveryDiscountsBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager discountsViewPager;
    @NonNull
    public final ViewPager headIcons;
    /**
     * This is written only through setDiscountsHead in the subclass; the getter returns whatever
     * was last set, including null.
     */
    @android.databinding.Bindable
    protected IconPager mDiscountsHead;
    /**
     * This backs getDiscountsFragment and is null until the subclass setter stores a value.
     */
    @android.databinding.Bindable
    protected DiscountsFragment mDiscountsFragment;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    /**
     * This is the binding of the included ad banner layout; the constructor registers it as a
     * contained binding.
     */
    @NonNull
    public final AdBannerViewBinding adBannerView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final PagerSlidingTabStrip pagerSlidingTabStrip;

    protected FragmentCarDiscoveryDiscountsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , AdBannerViewBinding adBannerView, ViewPager discountsViewPager, ViewPager headIcons, TabLayout tabLayout, AppBarLayout appBarLayout, CoordinatorLayout coordinatorLayout, PagerSlidingTabStrip pagerSlidingTabStrip) {
        // localFieldCount sizes the set of observed fields that the subclass may watch through
        // onFieldChange.
        super(bindingComponent, root, localFieldCount);
        this.adBannerView = adBannerView;
        // This marks the banner as contained by this binding, so its rebind requests go through
        // this one.
        setContainedBinding(this.adBannerView);
        this.discountsViewPager = discountsViewPager;
        this.headIcons = headIcons;
        this.tabLayout = tabLayout;
        this.appBarLayout = appBarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.pagerSlidingTabStrip = pagerSlidingTabStrip;
    }

    /**
     * The subclass implements this and decides whether a new value marks any bindings dirty.
     */
    public abstract void setDiscountsHead(@Nullable IconPager DiscountsHead);

    @Nullable
    public IconPager getDiscountsHead() {
        return mDiscountsHead;
    }

    public abstract void setDiscountsFragment(@Nullable DiscountsFragment DiscountsFragment);

    @Nullable
    public DiscountsFragment getDiscountsFragment() {
        return mDiscountsFragment;
    }

    @NonNull
    public static FragmentCarDiscoveryDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the app-wide default DataBindingComponent, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; the cast holds as long as the
        // layout's binding is this type's subclass.
        return (FragmentCarDiscoveryDiscountsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the root view gets no parent layout params.
        return (FragmentCarDiscoveryDiscountsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts, null, false, bindingComponent);
    }
    
    public static FragmentCarDiscoveryDiscountsBinding bind(@NonNull View view) {
        // This binds an already inflated view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCarDiscoveryDiscountsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from fragment_car_discovery_discounts.
        return (FragmentCarDiscoveryDiscountsBinding)bind(bindingComponent, view, R.layout.fragment_car_discovery_discounts);
    }
}
