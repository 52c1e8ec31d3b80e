/*
 * Declares the typed handle for one buy-car discount list item: public final fields for its
 * seventeen views, two bindable variables, and static inflate and bind entry points. The protected
 * constructor takes the views in alphabetical order of field name and only stores them, while the
 * concrete subclass picks each one from the mapped array. Every inflate overload ends in
 * DataBindingUtil.inflate with the fragment_car_discovery_discounts_buy_car_item layout. The bind
 * overloads cast the result of ViewDataBinding.bind back to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.car.DiscountCarItemViewHolder;
import com.melvitra.kcwc.finddiscount.limitdiscount.view.DiscountTagsHolder;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.countdown.CountdownView;

public abstract class FragmentCarDiscoveryDiscountsBuyCarItemBinding extends ViewDataBinding {

    /**
     * This backs getDiscountTags and is null until a value is set through the abstract setter.
     */
    @android.databinding.Bindable
    protected DiscountTagsHolder mDiscountTags;
    /**
     * This is the item holder that the subclass's click callback reads; it is null until
     * setDiscountCarItem runs.
     */
    @android.databinding.Bindable
    protected DiscountCarItemViewHolder mDiscountCarItem;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final SimpleDraweeView cover;
    /**
     * The subclass fills this from the view with id exhibit_discount_mygridview.
     */
    @NonNull
    public final RecyclerView exhibitDiscountList;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView depreciate;
    @NonNull
    public final TextView timeTitle;
    @NonNull
    public final View buttonBottom;
    @NonNull
    public final TextView limit;
    @NonNull
    public final TextView button;
    @NonNull
    public final ImageView timeIcon;
    @NonNull
    public final TextView numberOfApplicants;
    /**
     * A ConstraintLayout Barrier positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier timeBarrier;
    @NonNull
    public final SimpleDraweeView brandLogo;
    @NonNull
    public final View buttonTop;
    /**
     * This is the app's own CountdownView; the subclass fills it from the view with id time_tip.
     */
    @NonNull
    public final CountdownView timeTip;
    @NonNull
    public final TextView topAd;
    @NonNull
    public final CustomTextView specialCarIcon;

    protected FragmentCarDiscoveryDiscountsBuyCarItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView brandLogo, TextView brandName, TextView button, View buttonBottom, View buttonTop, SimpleDraweeView cover, TextView depreciate, RecyclerView exhibitDiscountList, TextView limit, TextView name, TextView numberOfApplicants, CustomTextView specialCarIcon, Barrier timeBarrier, ImageView timeIcon, CountdownView timeTip, TextView timeTitle, TextView topAd) {
        // The subclass passes 0 here, because this layout observes no fields.
        super(bindingComponent, root, localFieldCount);
        // Each parameter is stored unchanged; the subclass is responsible for matching each slot
        // to the right parameter.
        this.brandLogo = brandLogo;
        this.brandName = brandName;
        this.button = button;
        this.buttonBottom = buttonBottom;
        this.buttonTop = buttonTop;
        this.cover = cover;
        this.depreciate = depreciate;
        this.exhibitDiscountList = exhibitDiscountList;
        this.limit = limit;
        this.name = name;
        this.numberOfApplicants = numberOfApplicants;
        this.specialCarIcon = specialCarIcon;
        this.timeBarrier = timeBarrier;
        this.timeIcon = timeIcon;
        this.timeTip = timeTip;
        this.timeTitle = timeTitle;
        this.topAd = topAd;
    }

    /**
     * The subclass decides whether a new tags value requests a rebind.
     */
    public abstract void setDiscountTags(@Nullable DiscountTagsHolder DiscountTags);

    @Nullable
    public DiscountTagsHolder getDiscountTags() {
        return mDiscountTags;
    }

    /**
     * The subclass implements this by storing the item and scheduling a rebind.
     */
    public abstract void setDiscountCarItem(@Nullable DiscountCarItemViewHolder DiscountCarItem);

    @Nullable
    public DiscountCarItemViewHolder getDiscountCarItem() {
        return mDiscountCarItem;
    }

    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component from DataBindingUtil is null unless the app has set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, root is used only for layout params.
        return (FragmentCarDiscoveryDiscountsBuyCarItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts_buy_car_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCarDiscoveryDiscountsBuyCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The item is inflated without a parent view.
        return (FragmentCarDiscoveryDiscountsBuyCarItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_car_discovery_discounts_buy_car_item, null, false, bindingComponent);
    }
    
    public static FragmentCarDiscoveryDiscountsBuyCarItemBinding bind(@NonNull View view) {
        // This binds an existing item view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCarDiscoveryDiscountsBuyCarItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view came from the fragment_car_discovery_discounts_buy_car_item
        // layout.
        return (FragmentCarDiscoveryDiscountsBuyCarItemBinding)bind(bindingComponent, view, R.layout.fragment_car_discovery_discounts_buy_car_item);
    }
}
