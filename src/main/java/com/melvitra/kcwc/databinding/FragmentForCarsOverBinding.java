/*
 * Declares the binding type for the fragment_for_cars_over layout. It holds a bound
 * ForCarsOverFragment and final references to eleven views, among them a CoordinatorLayout, an
 * AppBarLayout, a header ConstraintLayout, a Fresco SimpleDraweeView, a PagerSlidingTabStrip and a
 * ViewPager. The inflate overloads call DataBindingUtil.inflate with
 * R.layout.fragment_for_cars_over, and the bind overloads call ViewDataBinding.bind with the same
 * id. Each result is cast to this type. A subclass supplies setForCarsOverFragment, and the getter
 * reads the protected field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcarover.ForCarsOverFragment;
import com.melvitra.kcwc.view.PagerSlidingTabStrip;

public abstract class FragmentForCarsOverBinding extends ViewDataBinding {

    @Bindable
    protected ForCarsOverFragment mForCarsOverFragment;

    /**
     * The parameter order must match the order the subclass passes the mapped views in. head
     * becomes headImage, while headLayout is a separate ConstraintLayout. layoutRoot becomes
     * rootLayout, the CoordinatorLayout. That is not the outermost view, which the implementation
     * keeps as a LinearLayout.
     */
    protected FragmentForCarsOverBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView head, TextView carName, ImageView color1, ImageView color2
        , SimpleDraweeView cover, TextView des, ConstraintLayout headLayout
        , AppBarLayout layoutAppBar, CoordinatorLayout layoutRoot
        , PagerSlidingTabStrip layoutTabs, ViewPager theViewPager) {
        super(bindingComponent, root, localFieldCount);
        this.headImage = head;
        this.carNameText = carName;
        this.color1Image = color1;
        this.color2Image = color2;
        this.coverImage = cover;
        this.descriptionText = des;
        this.headLayout = headLayout;
        this.appBarLayout = layoutAppBar;
        this.rootLayout = layoutRoot;
        this.tabStrip = layoutTabs;
        this.viewPager = theViewPager;
    }

    public abstract void setForCarsOverFragment(@Nullable ForCarsOverFragment forCarsOverFragment);

    @Nullable
    public ForCarsOverFragment getForCarsOverFragment() {
        return mForCarsOverFragment;
    }

    @NonNull
    public final ImageView headImage;
    @NonNull
    public final TextView carNameText;
    @NonNull
    public final ImageView color1Image;
    @NonNull
    public final ImageView color2Image;
    /**
     * A Fresco SimpleDraweeView, so an image is set on it through that library's own API rather
     * than a plain ImageView bitmap.
     */
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final ConstraintLayout headLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final PagerSlidingTabStrip tabStrip;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Delegates with the library's default DataBindingComponent.
     */
    @NonNull
    public static FragmentForCarsOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, the inflated view is added to root. With false, root only lends
     * layout parameters.
     */
    @NonNull
    public static FragmentForCarsOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsOverBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_for_cars_over, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForCarsOverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and no attaching.
     */
    @NonNull
    public static FragmentForCarsOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsOverBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_for_cars_over, null, false, bindingComponent);
    }

    /**
     * Wraps an already inflated fragment_for_cars_over view using the default component.
     */
    public static FragmentForCarsOverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForCarsOverBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsOverBinding) bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_for_cars_over);
    }

}
