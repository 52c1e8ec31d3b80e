/*
 * Declares the binding type for the fragment_for_cars layout. It holds the bound ForCarsFragment
 * and final references to thirteen of that layout's views. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.fragment_for_cars, and both bind overloads go through
 * ViewDataBinding.bind with the same layout id. In each case the returned binding is cast to this
 * type. A subclass must implement setForCarsFragment, while the getter only reads the protected
 * field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.cardiscovery.detail.wantbuy.forcars.ForCarsFragment;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;

public abstract class FragmentForCarsBinding extends ViewDataBinding {

    @Bindable
    protected ForCarsFragment mForCarsFragment;

    /**
     * Fields do not follow the parameter names. For example, cardetailsPriceBtn is stored as
     * titleText, youtu as actionText, youtuView as dividerView and youtuDiv as firstDivider. A
     * caller must therefore pass the views in exactly this order and with these types.
     */
    protected FragmentForCarsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView cover, CustomTextView cardetailsPriceBtn, TextView des, FlowLayout layoutTags, RecyclerView rv, TextView title, TextView youtu
        , Guideline topLine, TextView yongtu, TextView yongtu2, ImageView youtuArrow, View youtuDiv, View youtuView) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = cover;
        this.titleText = cardetailsPriceBtn;
        this.descriptionText = des;
        this.tagsLayout = layoutTags;
        this.recyclerView = rv;
        this.titleView = title;
        this.actionText = youtu;
        this.topGuideline = topLine;
        this.usageText = yongtu;
        this.usageTwoText = yongtu2;
        this.arrowImage = youtuArrow;
        this.firstDivider = youtuDiv;
        this.dividerView = youtuView;
    }

    public abstract void setForCarsFragment(@Nullable ForCarsFragment forCarsFragment);

    @Nullable
    public ForCarsFragment getForCarsFragment() {
        return mForCarsFragment;
    }

    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final TextView descriptionText;
    @NonNull
    public final FlowLayout tagsLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView actionText;
    @NonNull
    public final Guideline topGuideline;
    @NonNull
    public final TextView usageText;
    @NonNull
    public final TextView usageTwoText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View dividerView;

    /**
     * Delegates with the library's default DataBindingComponent.
     */
    @NonNull
    public static FragmentForCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot true, LayoutInflater adds the inflated view to root. With false, root only
     * supplies layout parameters and may be null.
     */
    @NonNull
    public static FragmentForCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_for_cars, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentForCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so no container layout parameters are applied
     * to the new root.
     */
    @NonNull
    public static FragmentForCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_for_cars, null, false, bindingComponent);
    }

    /**
     * Wraps a view that is already inflated from fragment_for_cars instead of inflating a new one,
     * using the default component.
     */
    public static FragmentForCarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentForCarsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentForCarsBinding) bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_for_cars);
    }

}
