/*
 * Abstract binding for the fragment_buy_car_ask layout, exposing twelve views and one included
 * title-and-text binding as final fields, along with a bindable fragment reference. Concrete
 * subclasses receive the mapped views through the protected constructor, must implement
 * setFragment, and read the fragment back through getFragment. The static inflate and bind
 * overloads resolve the layout through DataBindingUtil with either the caller's binding component
 * or the default one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class BuyCarAskBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final CustomTextView titleView;
    @NonNull
    public final TextView carNameText;
    @NonNull
    public final SimpleDraweeView coverImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView moreTypeImage;
    @NonNull
    public final TextView peiziText;
    /**
     * This is the binding of the included layout, not a View; its own views are reached through
     * it.
     */
    @NonNull
    public final TitleAndTextItem2Binding titleAndTextItem;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleNameText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View divider;

    @Bindable
    protected BuyCarAskFragment mFragment;

    protected BuyCarAskBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageBack, CustomTextView titleView, TextView carNameText, SimpleDraweeView coverImage, ConstraintLayout rootLayout, ImageView moreTypeImage, TextView peiziText, TitleAndTextItem2Binding titleAndTextItem, RecyclerView recyclerView, TextView titleNameText, TextView subtitleText, Guideline guideline, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.imageBack = imageBack;
        this.titleView = titleView;
        this.carNameText = carNameText;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
        this.moreTypeImage = moreTypeImage;
        this.peiziText = peiziText;
        this.titleAndTextItem = titleAndTextItem;
        // Registers the included binding as a child of this one, so that its pending work can be
        // run from this binding's pass.
        setContainedBinding(this.titleAndTextItem);
        this.recyclerView = recyclerView;
        this.titleNameText = titleNameText;
        this.subtitleText = subtitleText;
        this.guideline = guideline;
        this.divider = divider;
    }
    /**
     * In BuyCarAskContentBinding the click handlers read the stored value when a click happens, so
     * a null fragment makes clicks do nothing.
     */
    public abstract void setFragment(@Nullable com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment Fragment);
    @Nullable
    public com.melvitra.kcwc.cardiscovery.detail.wantbuy.buycarask.BuyCarAskFragment getFragment() {
        return mFragment;
    }

    @NonNull
    public static BuyCarAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyCarAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The overloads with fewer arguments fill in the default component, or a null parent with
        // attachToRoot false.
        return (BuyCarAskBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_buy_car_ask, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BuyCarAskBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyCarAskBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns a root that has no parent; the caller adds it to the hierarchy.
        return (BuyCarAskBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_buy_car_ask, null, false, bindingComponent);
    }

    public static BuyCarAskBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static BuyCarAskBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Resolves the binding for a view already inflated from fragment_buy_car_ask instead of
        // inflating a new one.
        return (BuyCarAskBinding)bind(bindingComponent, view, R.layout.fragment_buy_car_ask);
    }
}
