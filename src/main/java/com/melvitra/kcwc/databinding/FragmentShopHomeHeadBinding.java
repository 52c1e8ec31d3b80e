/*
 * Declares the typed view handle for the shop home header layout: one public final field per view,
 * set once by the constructor, plus a nullable view model held in mViewModel. Callers get an
 * instance either by inflating the layout or by binding a view already inflated from it, through
 * static factories that pass this layout's resource id to DataBindingUtil and cast the result.
 * setHolder and getHolder forward to setViewModel and getViewModel, so both pairs of names read
 * and write the one field.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.ShopInfoViewHolder;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class FragmentShopHomeHeadBinding extends ViewDataBinding {
    
    /**
     * Written only through the abstract setViewModel, so the subclass decides whether a new model
     * also marks the binding dirty or schedules a rebind.
     */
    @android.databinding.Bindable
    protected ShopInfoViewHolder mViewModel;
    // views
    @NonNull
    public final TextView brandManagement;
    @NonNull
    public final RatingBar commentStar;
    @NonNull
    public final CustomTextView coverBottomLine;
    @NonNull
    public final Banner covers;
    @NonNull
    public final TextView des;
    @NonNull
    public final TextView subtitle;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final Guideline leftLine;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView picNum;
    @NonNull
    public final TextView point;
    @NonNull
    public final ImageView picIcon;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final CardView cardContainer;
    @NonNull
    public final TextView toBuyTitle;
    @NonNull
    public final View topLine;
    @NonNull
    public final TextView actionText;

    /**
     * localFieldCount goes straight to ViewDataBinding as the number of observable fields to
     * track. Each view argument is stored in the field of the same name, so a subclass must pass
     * its mapped views in exactly this parameter order.
     */
    protected FragmentShopHomeHeadBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView brandManagement
        , RatingBar commentStar
        , CustomTextView coverBottomLine
        , Banner covers
        , TextView des
        , TextView subtitle
        , ImageView imageIcon
        , LinearLayout infoLayout
        , Guideline leftLine
        , TextView name
        , TextView picNum
        , TextView point
        , ImageView picIcon
        , TextView priceText
        , CardView cardContainer
        , TextView toBuyTitle
        , View topLine
        , TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.brandManagement = brandManagement;
        this.commentStar = commentStar;
        this.coverBottomLine = coverBottomLine;
        this.covers = covers;
        this.des = des;
        this.subtitle = subtitle;
        this.imageIcon = imageIcon;
        this.infoLayout = infoLayout;
        this.leftLine = leftLine;
        this.name = name;
        this.picNum = picNum;
        this.point = point;
        this.picIcon = picIcon;
        this.priceText = priceText;
        this.cardContainer = cardContainer;
        this.toBuyTitle = toBuyTitle;
        this.topLine = topLine;
        this.actionText = actionText;
    }
    /**
     * The implementation for this layout stores the model, sets a dirty bit and requests a rebind;
     * the base class leaves that choice to it.
     */
    public abstract void setViewModel(@Nullable ShopInfoViewHolder viewModel);

    /**
     * The layout's holder variable under the name the shop home page uses; same as setViewModel.
     */
    public void setHolder(@Nullable ShopInfoViewHolder holder) {
        setViewModel(holder);
    }

    /**
     * Reads the same field as getViewModel, so a model set through setHolder or setViewModel is
     * visible through either getter.
     */
    @Nullable
    public ShopInfoViewHolder getHolder() {
        return getViewModel();
    }

    @Nullable
    public ShopInfoViewHolder getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent. With attachToRoot true the inflated tree is added to
     * root; with false, root only supplies layout params.
     */
    @NonNull
    public static FragmentShopHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_head, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and does not attach, so the caller must add the returned root view
     * to a container itself.
     */
    @NonNull
    public static FragmentShopHomeHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentShopHomeHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_head, null, false, bindingComponent);
    }
    /**
     * Wraps a view that is already inflated instead of inflating a new one; the cast assumes that
     * view came from fragment_shop_home_head.
     */
    public static FragmentShopHomeHeadBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentShopHomeHeadBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentShopHomeHeadBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_head);
    }
}
