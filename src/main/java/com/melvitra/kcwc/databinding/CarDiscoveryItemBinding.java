/*
 * Declares typed fields for the twenty views of car_discovery_item2, a bindable
 * CarDiscoveryItemHolder reference, and static helpers that inflate the layout or bind an existing
 * view of it. The views are set once in the constructor. They include a rounded image, a
 * RecyclerView, a FlowLayout, an avatar image, text and LinearLayout groups, and two
 * ConstraintLayout guidelines. The holder is written through the abstract setItemHolder, which a
 * subclass implements, and read through getItemHolder. Helpers without a DataBindingComponent pass
 * DataBindingUtil's default one to the overload that takes it.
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
import android.widget.TextView;

import com.melvitra.kcwc.cardiscovery.view.CarDiscoveryItemHolder;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.RoundRatioImageView;

public abstract class CarDiscoveryItemBinding extends ViewDataBinding {
    @NonNull
    public final RoundRatioImageView roundImage;
    @NonNull
    public final View divider;
    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final RecyclerView picList;
    @NonNull
    public final FlowLayout tagLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarImg;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.LinearLayout infoLayout;
    /**
     * Guidelines are invisible helpers that position other views inside a ConstraintLayout.
     */
    @NonNull
    public final Guideline guidelineStart;
    @NonNull
    public final android.support.constraint.Guideline guidelineEnd;
    @NonNull
    public final android.widget.TextView ratingText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.LinearLayout footerLayout;
    @NonNull
    public final TextView scoreText;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final TextView priceTagText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @Bindable
    protected CarDiscoveryItemHolder mItemHolder;
    /**
     * Twenty views are passed by position and nine of them are TextView, so two swapped TextView
     * arguments still compile yet fill the wrong fields; subclasses must pass them in exactly this
     * order.
     */
    protected CarDiscoveryItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RoundRatioImageView roundImage
        , View divider
        , android.widget.ImageView icon
        , RecyclerView picList
        , FlowLayout tagLayout
        , TextView titleText
        , com.facebook.drawee.view.SimpleDraweeView avatarImg
        , android.widget.TextView nameText
        , android.widget.TextView priceText
        , android.widget.LinearLayout infoLayout
        , Guideline guidelineStart
        , android.support.constraint.Guideline guidelineEnd
        , android.widget.TextView ratingText
        , android.widget.TextView subtitleText
        , android.widget.LinearLayout footerLayout
        , TextView scoreText
        , android.widget.LinearLayout bottomLayout
        , TextView priceTagText
        , TextView dateText
        , TextView countText
    ) {
        // ViewDataBinding sizes its per-field listener storage from localFieldCount.
        super(bindingComponent, root, localFieldCount);
        this.roundImage = roundImage;
        this.divider = divider;
        this.icon = icon;
        this.picList = picList;
        this.tagLayout = tagLayout;
        this.titleText = titleText;
        this.avatarImg = avatarImg;
        this.nameText = nameText;
        this.priceText = priceText;
        this.infoLayout = infoLayout;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.ratingText = ratingText;
        this.subtitleText = subtitleText;
        this.footerLayout = footerLayout;
        this.scoreText = scoreText;
        this.bottomLayout = bottomLayout;
        this.priceTagText = priceTagText;
        this.dateText = dateText;
        this.countText = countText;
    }
    /**
     * Implementations choose whether storing the holder also schedules a rebind.
     */
    public abstract void setItemHolder(@Nullable CarDiscoveryItemHolder ItemHolder);
    @Nullable
    public CarDiscoveryItemHolder getItemHolder() {
        // Returns the last holder stored, possibly null.
        return mItemHolder;
    }

    @NonNull
    public static CarDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the root is left for the caller to
        // add.
        return DataBindingUtil.<CarDiscoveryItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_discovery_item2, null, false, bindingComponent);
    }
    @NonNull
    public static CarDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarDiscoveryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the tree is added to root; otherwise root, if given, only
        // shapes the layout parameters.
        return DataBindingUtil.<CarDiscoveryItemBinding>inflate(inflater, com.melvitra.kcwc.R.layout.car_discovery_item2, root, attachToRoot, bindingComponent);
    }
    public static CarDiscoveryItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CarDiscoveryItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from car_discovery_item2.
        return (CarDiscoveryItemBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.car_discovery_item2);
    }
}
