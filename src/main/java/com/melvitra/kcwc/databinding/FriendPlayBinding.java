/*
 * Exposes 23 views of the fragment_friend_play_car1116 layout plus one bindable Boolean, and
 * creates bindings for that layout. The constructor stores the views in final fields in the order
 * its subclass passes them. The login-hint value is written only through the abstract
 * setLoginHint, which a subclass implements, while getLoginHint returns whatever was stored.
 * inflate builds a new view tree and bind wraps an existing one, using the default component when
 * none is given.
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
import com.melvitra.kcwc.friend.carplay.activity.ActivityFrameLayout;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.FlowLayout;
import com.melvitra.kcwc.view.bannerview.Banner;

public abstract class FriendPlayBinding extends ViewDataBinding {

    @android.databinding.Bindable
    protected Boolean mLoginHint;

    @NonNull
    public final Banner adBanner;

    @NonNull
    public final ImageView addBtn;

    @NonNull
    public final TextView classifyMore;

    @NonNull
    public final Banner homeBanner;

    @NonNull
    public final RelativeLayout homeBannerContainer;

    @NonNull
    public final RecyclerView homeCalender;

    @NonNull
    public final TextView homeCalenderMore;

    @NonNull
    public final FlowLayout homeMarkFlow;

    @NonNull
    public final RecyclerView homeRecommend;

    @NonNull
    public final SmartRefreshLayout homeRefresh;

    @NonNull
    public final RecyclerView homeSameCity;

    @NonNull
    public final TextView markMore;

    @NonNull
    public final RecyclerView menus;

    @NonNull
    public final RecyclerView personalActivity;

    @NonNull
    public final ActivityFrameLayout personalActivityContainer;

    @NonNull
    public final RelativeLayout recommendBannerContainer;

    @NonNull
    public final TextView cityActivityEmpty;

    @NonNull
    public final CustomTextView loginHintBtn;

    /**
     * In the subclass, this is the one view whose visibility follows the login-hint value.
     */
    @NonNull
    public final RelativeLayout loginHintLayout;

    @NonNull
    public final TextView loginHintTv;

    @NonNull
    public final LinearLayout recommendContainer;

    @NonNull
    public final TextView topCity;

    @NonNull
    public final LinearLayout topCityContainer;

    /**
     * Views are assigned by position, so the subclass call must list all 23 in exactly this
     * parameter order; localFieldCount goes straight to ViewDataBinding.
     */
    protected FriendPlayBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, Banner adBanner, ImageView addBtn, TextView classifyMore, Banner homeBanner, RelativeLayout homeBannerContainer, RecyclerView homeCalender, TextView homeCalenderMore, FlowLayout homeMarkFlow, RecyclerView homeRecommend, SmartRefreshLayout homeRefresh, RecyclerView homeSameCity, TextView markMore, RecyclerView menus, RecyclerView personalActivity, ActivityFrameLayout personalActivityContainer, RelativeLayout recommendBannerContainer, TextView cityActivityEmpty, CustomTextView loginHintBtn, RelativeLayout loginHintLayout, TextView loginHintTv, LinearLayout recommendContainer, TextView topCity, LinearLayout topCityContainer) {
        super(bindingComponent, root, localFieldCount);
        this.adBanner = adBanner;
        this.addBtn = addBtn;
        this.classifyMore = classifyMore;
        this.homeBanner = homeBanner;
        this.homeBannerContainer = homeBannerContainer;
        this.homeCalender = homeCalender;
        this.homeCalenderMore = homeCalenderMore;
        this.homeMarkFlow = homeMarkFlow;
        this.homeRecommend = homeRecommend;
        this.homeRefresh = homeRefresh;
        this.homeSameCity = homeSameCity;
        this.markMore = markMore;
        this.menus = menus;
        this.personalActivity = personalActivity;
        this.personalActivityContainer = personalActivityContainer;
        this.recommendBannerContainer = recommendBannerContainer;
        this.cityActivityEmpty = cityActivityEmpty;
        this.loginHintBtn = loginHintBtn;
        this.loginHintLayout = loginHintLayout;
        this.loginHintTv = loginHintTv;
        this.recommendContainer = recommendContainer;
        this.topCity = topCity;
        this.topCityContainer = topCityContainer;
    }

    /**
     * The subclass implementation stores the value, sets its dirty bit, notifies property
     * listeners and requests a rebind.
     */
    public abstract void setLoginHint(@Nullable Boolean LoginHint);
    /**
     * Returns the stored value without unboxing, so it can be null.
     */
    @Nullable
    public Boolean getLoginHint() {
        return mLoginHint;
    }

    @NonNull
    public static FriendPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot false, root only supplies layout parameters for the new tree.
     */
    @NonNull
    public static FriendPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendPlayBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_friend_play_car1116, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FriendPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FriendPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is passed, so the new tree is returned unattached.
        return (FriendPlayBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_friend_play_car1116, null, false, bindingComponent);
    }
    public static FriendPlayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout id tells the library which binding to create for the view before the cast.
     */
    public static FriendPlayBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FriendPlayBinding)bind(bindingComponent, view, R.layout.fragment_friend_play_car1116);
    }
}
