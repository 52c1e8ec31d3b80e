/*
 * Gives fragment code typed references to the twenty-five views of the fragment_road_book layout.
 * These include a SmartRefreshLayout from the smartrefresh library, two Banner views and four
 * RecyclerViews. Fields are set once from a subclass constructor, in a fixed parameter order, and
 * never change afterwards because all of them are final. The top CoordinatorLayout is kept private
 * by the subclass. The static inflate and bind methods send this layout's id to DataBindingUtil or
 * ViewDataBinding.bind and cast the result to this type. Overloads without a component fall back
 * to DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class FragmentRoadBookBinding extends ViewDataBinding {
    @NonNull
    public final ImageView actionDakaImage;
    @NonNull
    public final TextView actionMoreBooksText;
    @NonNull
    public final RelativeLayout actionPlatformLotteryLayout;
    @NonNull
    public final Banner activityHomeBanner;
    @NonNull
    public final RelativeLayout activityHomeBannerLayout;
    @NonNull
    public final ImageView activityHomeBannerDefImage;
    @NonNull
    public final RecyclerView activityMenusList;
    @NonNull
    public final TextView consumeRewardText;
    @NonNull
    public final RelativeLayout consumeRewardLayout;
    /**
     * Typed as plain View, so only generic View calls such as setVisibility apply to emptyContent
     * without a cast.
     */
    @NonNull
    public final View emptyContent;
    /**
     * The subclass fills contentLayout from slot 1 and clears its tag. It is one of the two views
     * not located through the id table.
     */
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout friendPlayContainer;
    @NonNull
    public final LinearLayout friendRecommendContainer;
    @NonNull
    public final LinearLayout recommendContainer;
    @NonNull
    public final RecyclerView roadBookFriendPlay;
    @NonNull
    public final RecyclerView roadBookGuess;
    @NonNull
    public final RecyclerView roadBookRecommend;
    @NonNull
    public final Banner roadBookRecommendBanner;
    @NonNull
    public final RelativeLayout roadBookRecommendBannerLayout;
    /**
     * The refresh container is the third-party SmartRefreshLayout, so refresh listeners and finish
     * calls go through that library's API.
     */
    @NonNull
    public final SmartRefreshLayout roadBookRefresh;
    @NonNull
    public final TextView topCityText;
    @NonNull
    public final LinearLayout topCityContainer;
    /**
     * Three TextViews share the platformOpen prefix. The parameter order below lists date, unit,
     * then values, while the subclass reads them from slots 12, 14 and 13, matching their ids.
     */
    @NonNull
    public final TextView platformOpenDateText;
    @NonNull
    public final TextView platformOpenUnitText;
    @NonNull
    public final TextView platformOpenValuesText;

    /**
     * Order matters. The list holds five LinearLayouts, four RecyclerViews and six TextViews, so
     * two swapped arguments of one type compile and silently exchange views.
     */
    protected FragmentRoadBookBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView actionDakaImage, TextView actionMoreBooksText,
            RelativeLayout actionPlatformLotteryLayout, Banner activityHomeBanner,
            RelativeLayout activityHomeBannerLayout, ImageView activityHomeBannerDefImage,
            RecyclerView activityMenusList, TextView consumeRewardText, RelativeLayout consumeRewardLayout,
            View emptyContent, LinearLayout contentLayout,
            LinearLayout friendPlayContainer, LinearLayout friendRecommendContainer,
            LinearLayout recommendContainer, RecyclerView roadBookFriendPlay, RecyclerView roadBookGuess,
            RecyclerView roadBookRecommend, Banner roadBookRecommendBanner,
            RelativeLayout roadBookRecommendBannerLayout, SmartRefreshLayout roadBookRefresh, TextView topCityText,
            LinearLayout topCityContainer, TextView platformOpenDateText, TextView platformOpenUnitText,
            TextView platformOpenValuesText) {
        // localFieldCount tells ViewDataBinding how many observed fields exist; the subclass
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.actionDakaImage = actionDakaImage;
        this.actionMoreBooksText = actionMoreBooksText;
        this.actionPlatformLotteryLayout = actionPlatformLotteryLayout;
        this.activityHomeBanner = activityHomeBanner;
        this.activityHomeBannerLayout = activityHomeBannerLayout;
        this.activityHomeBannerDefImage = activityHomeBannerDefImage;
        this.activityMenusList = activityMenusList;
        this.consumeRewardText = consumeRewardText;
        this.consumeRewardLayout = consumeRewardLayout;
        this.emptyContent = emptyContent;
        this.contentLayout = contentLayout;
        this.friendPlayContainer = friendPlayContainer;
        this.friendRecommendContainer = friendRecommendContainer;
        this.recommendContainer = recommendContainer;
        this.roadBookFriendPlay = roadBookFriendPlay;
        this.roadBookGuess = roadBookGuess;
        this.roadBookRecommend = roadBookRecommend;
        this.roadBookRecommendBanner = roadBookRecommendBanner;
        this.roadBookRecommendBannerLayout = roadBookRecommendBannerLayout;
        this.roadBookRefresh = roadBookRefresh;
        this.topCityText = topCityText;
        this.topCityContainer = topCityContainer;
        this.platformOpenDateText = platformOpenDateText;
        this.platformOpenUnitText = platformOpenUnitText;
        this.platformOpenValuesText = platformOpenValuesText;
    }

    /**
     * Inflates fragment_road_book under an optional parent. attachToRoot decides whether the tree
     * joins root or root only lends layout parameters.
     */
    @NonNull
    public static FragmentRoadBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast succeeds only if DataBindingUtil maps this layout id to a subclass of this type;
     * any other result throws ClassCastException.
     */
    @NonNull
    public static FragmentRoadBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRoadBookBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_road_book, root, attachToRoot, bindingComponent);
    }

    /**
     * Default-component shortcut for the detached form below.
     */
    @NonNull
    public static FragmentRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses a null parent and false, so the tree comes back unattached and without parent layout
     * parameters.
     */
    @NonNull
    public static FragmentRoadBookBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRoadBookBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_road_book, null, false, bindingComponent);
    }

    /**
     * Binds an existing tree inflated from fragment_road_book, using the default component.
     */
    public static FragmentRoadBookBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The static ViewDataBinding.bind looks up the binding by layout id, and the cast narrows it
     * to this type.
     */
    public static FragmentRoadBookBinding bind(@NonNull View view,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRoadBookBinding)bind(bindingComponent, view, R.layout.fragment_road_book);
    }
}
