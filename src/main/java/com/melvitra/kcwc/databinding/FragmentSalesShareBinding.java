/*
 * Gives callers direct references to the views of the fragment_sales_share layout, plus one
 * bindable slot for a SaleShareFragment. A concrete subclass supplies every view to the protected
 * constructor and decides what setFragment does. The static inflate and bind methods only choose
 * the layout and the binding component, and leave DataBindingUtil to pick which concrete class it
 * builds. Callers get an instance from one of these factories, attach the fragment, and then read
 * the public view fields. Those fields are final, so they point at the same views for the whole
 * life of the binding.
 */
package com.melvitra.kcwc.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Abstract because setFragment has no body here; FragmentSalesShareClickBinding maps the views and
 * implements it.
 */
public abstract class FragmentSalesShareBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.support.constraint.Barrier barrier;
    @NonNull
    public final com.melvitra.kcwc.view.CustomTextView charmValue;
    /**
     * Fresco drawee view: Fresco has to be initialized before this layout is inflated, otherwise
     * inflating the view fails.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    @NonNull
    public final android.widget.TextView fansCount;
    @NonNull
    public final android.widget.FrameLayout fragmentContainer;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.view.View gradient;
    @NonNull
    public final android.widget.TextView followText;
    @NonNull
    public final android.support.constraint.Guideline guideline;
    @NonNull
    public final android.widget.ImageView log;
    @NonNull
    public final android.widget.ImageView logo;
    @NonNull
    public final android.widget.TextView name;
    @NonNull
    public final android.support.constraint.ConstraintLayout noTag;
    @NonNull
    public final android.widget.TextView professionAndOrg;
    @NonNull
    public final android.widget.ImageView qrCodeImage;
    @NonNull
    public final android.widget.TextView scanText;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleLayout;
    /**
     * In FragmentSalesShareClickBinding this button and the root layout are the only views that
     * get a click listener.
     */
    @NonNull
    public final android.widget.ImageButton actionButton;
    @NonNull
    public final android.widget.TextView titleBarText;
    @NonNull
    public final android.support.constraint.ConstraintLayout shareRoot;
    @NonNull
    public final android.view.View topLine;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView bannerImage;
    @NonNull
    public final android.widget.ImageView badgeLeft;
    @NonNull
    public final android.widget.ImageView badgeRight;
    // variables
    @android.databinding.Bindable
    protected com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment mFragment;

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which uses it to size its tracking of
     * observable fields; FragmentSalesShareClickBinding passes 0. A subclass must pass the views
     * in exactly this parameter order. Several parameters share a type, such as the ImageView
     * ones, so a swapped pair still compiles and only shows up as the wrong view in a field.
     */
    protected FragmentSalesShareBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.constraint.Barrier barrier
        , com.melvitra.kcwc.view.CustomTextView charmValue
        , com.facebook.drawee.view.SimpleDraweeView cover
        , android.widget.TextView fansCount
        , android.widget.FrameLayout fragmentContainer
        , android.widget.FrameLayout frameLayout
        , android.view.View gradient
        , android.widget.TextView followText
        , android.support.constraint.Guideline guideline
        , android.widget.ImageView log
        , android.widget.ImageView logo
        , android.widget.TextView name
        , android.support.constraint.ConstraintLayout noTag
        , android.widget.TextView professionAndOrg
        , android.widget.ImageView qrCodeImage
        , android.widget.TextView scanText
        , android.support.constraint.ConstraintLayout titleLayout
        , android.widget.ImageButton actionButton
        , android.widget.TextView titleBarText
        , android.support.constraint.ConstraintLayout shareRoot
        , android.view.View topLine
        , android.view.View dividerView
        , android.widget.ImageView bannerImage
        , android.widget.ImageView badgeLeft
        , android.widget.ImageView badgeRight
        ) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.charmValue = charmValue;
        this.cover = cover;
        this.fansCount = fansCount;
        this.fragmentContainer = fragmentContainer;
        this.frameLayout = frameLayout;
        this.gradient = gradient;
        this.followText = followText;
        this.guideline = guideline;
        this.log = log;
        this.logo = logo;
        this.name = name;
        this.noTag = noTag;
        this.professionAndOrg = professionAndOrg;
        this.qrCodeImage = qrCodeImage;
        this.scanText = scanText;
        this.titleLayout = titleLayout;
        this.actionButton = actionButton;
        this.titleBarText = titleBarText;
        this.shareRoot = shareRoot;
        this.topLine = topLine;
        this.dividerView = dividerView;
        this.bannerImage = bannerImage;
        this.badgeLeft = badgeLeft;
        this.badgeRight = badgeRight;
    }
    /**
     * Abstract: the subclass stores the fragment in mFragment and decides whether to flag and
     * schedule a rebind.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment fragment);
    /**
     * Returns mFragment, which stays null until a subclass's setFragment assigns it.
     */
    @Nullable
    public com.melvitra.kcwc.see.salsehomepage.saleshare.SaleShareFragment getFragment() {
        return mFragment;
    }
    /**
     * Uses the app-wide default binding component; as with LayoutInflater, attachToRoot true adds
     * the new view to root, while false uses root only to build layout parameters.
     */
    @NonNull
    public static FragmentSalesShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil builds whichever binding class it maps to R.layout.fragment_sales_share, and
     * that class must extend this one for the cast to succeed.
     */
    @NonNull
    public static FragmentSalesShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSalesShareBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_share, root, attachToRoot, bindingComponent);
    }
    /**
     * Parentless inflate with the default component.
     */
    @NonNull
    public static FragmentSalesShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A null parent with attachToRoot false returns the view detached, and the layout_ attributes
     * on its root have no parent to turn into layout parameters, so the caller attaches the view
     * and sizes it.
     */
    @NonNull
    public static FragmentSalesShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSalesShareBinding)android.databinding.DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_sales_share, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated, using the default component.
     */
    public static FragmentSalesShareBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout ID passed to ViewDataBinding.bind, not the view, tells the lookup which binding
     * to build, so the view should be the root of a fragment_sales_share layout.
     */
    public static FragmentSalesShareBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSalesShareBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_sales_share);
    }
}
