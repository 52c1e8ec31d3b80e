/*
 * Gives fragment code typed references to the sixteen views of the fragment_release_sale_one_step
 * layout, so no findViewById lookups are needed. The abstract class only stores the views that a
 * subclass constructor hands it, in a fixed parameter order. FragmentReleaseSaleOneStepBindingImpl
 * finds those views and passes them up. The static inflate and bind methods pass this layout's
 * resource id to DataBindingUtil or ViewDataBinding.bind and cast the result to this type. Each
 * overload without a DataBindingComponent fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the overload that takes one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.ObservableScrollView;
import com.melvitra.kcwc.view.ObserverRelativeLayout;
import com.melvitra.kcwc.view.posts.NestedWebView;

/**
 * Sale step one
 */
public abstract class FragmentReleaseSaleOneStepBinding extends ViewDataBinding {
    @NonNull
    public final TextView addressNameText;
    @NonNull
    public final LinearLayout allLayout;
    @NonNull
    public final LinearLayout formBarLayout;
    @NonNull
    public final ImageView currentAddressIcon;
    @NonNull
    public final LinearLayout currentAddressLayout;
    @NonNull
    public final TextView currentAddressText;
    /**
     * Typed as plain View, so formBar and formBarTwo offer only View methods without a cast.
     */
    @NonNull
    public final View formBar;
    @NonNull
    public final View formBarTwo;
    @NonNull
    public final RecyclerView goodsFaces;
    @NonNull
    public final EditText goodsTitle;
    @NonNull
    public final RelativeLayout locationLayout;
    @NonNull
    public final RelativeLayout privacyLayout;
    @NonNull
    public final TextView privacyTypeText;
    /**
     * The subclass fills rootLayout from slot 0 of its bindings array and clears its tag there.
     */
    @NonNull
    public final ObserverRelativeLayout rootLayout;
    @NonNull
    public final ObservableScrollView saleScrollView;
    @NonNull
    public final NestedWebView webView;

    /**
     * Each argument is copied straight into its final field, with no null check. Several
     * parameters share a type: three LinearLayouts, three TextViews, two RelativeLayouts and two
     * Views. A caller that swaps two of them still compiles but wires the wrong views, so the
     * subclass must pass them in exactly this order.
     */
    protected FragmentReleaseSaleOneStepBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView addressNameText, LinearLayout allLayout, LinearLayout formBarLayout,
            ImageView currentAddressIcon, LinearLayout currentAddressLayout, TextView currentAddressText,
            View formBar, View formBarTwo, RecyclerView goodsFaces, EditText goodsTitle, RelativeLayout locationLayout,
            RelativeLayout privacyLayout, TextView privacyTypeText, ObserverRelativeLayout rootLayout,
            ObservableScrollView saleScrollView, NestedWebView webView) {
        // localFieldCount tells ViewDataBinding how many observable fields the layout watches; the
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.addressNameText = addressNameText;
        this.allLayout = allLayout;
        this.formBarLayout = formBarLayout;
        this.currentAddressIcon = currentAddressIcon;
        this.currentAddressLayout = currentAddressLayout;
        this.currentAddressText = currentAddressText;
        this.formBar = formBar;
        this.formBarTwo = formBarTwo;
        this.goodsFaces = goodsFaces;
        this.goodsTitle = goodsTitle;
        this.locationLayout = locationLayout;
        this.privacyLayout = privacyLayout;
        this.privacyTypeText = privacyTypeText;
        this.rootLayout = rootLayout;
        this.saleScrollView = saleScrollView;
        this.webView = webView;
    }

    /**
     * Inflates under an optional parent. With attachToRoot true the new tree is added to root;
     * with false, root only lends layout parameters.
     */
    @NonNull
    public static FragmentReleaseSaleOneStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only while DataBindingUtil resolves R.layout.fragment_release_sale_one_step
     * to a subclass of this type; any other binding type throws ClassCastException here.
     */
    @NonNull
    public static FragmentReleaseSaleOneStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReleaseSaleOneStepBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_sale_one_step, root, attachToRoot, bindingComponent);
    }

    /**
     * Shortcut for the detached form below, using the default component.
     */
    @NonNull
    public static FragmentReleaseSaleOneStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null parent and false, so the returned tree is detached and gets no parent layout
     * parameters until someone adds it to a parent.
     */
    @NonNull
    public static FragmentReleaseSaleOneStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReleaseSaleOneStepBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_release_sale_one_step, null, false, bindingComponent);
    }

    /**
     * Wraps a view tree that was already inflated from this layout, using the default component.
     */
    public static FragmentReleaseSaleOneStepBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The static ViewDataBinding.bind does the lookup by layout id, and the cast narrows its
     * ViewDataBinding result to this type.
     */
    public static FragmentReleaseSaleOneStepBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReleaseSaleOneStepBinding)bind(bindingComponent, view, R.layout.fragment_release_sale_one_step);
    }
}
