/*
 * Declares the typed handle for the activity_honer_score_ranking_2 layout. Each public final view
 * field holds one view of that layout, and the bindable user field holds the HonerRollModel.User
 * whose data a concrete subclass writes into several of those views. Instances come from inflate,
 * which builds a new view tree, or from bind, which wraps a tree that already exists. Every
 * overload ends in DataBindingUtil or ViewDataBinding with this layout's id and casts the result
 * to this type. Changes to the model go through the abstract setUser, so getUser only reports what
 * the subclass last stored.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.honorroll.model.HonerRollModel;
import com.melvitra.kcwc.view.FunctionView;

public abstract class ActivityHonerScoreRankingBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor, and is marked non-null, so code can
     * use these fields without null checks for the life of the binding.
     */
    @NonNull
    public final TextView barCitySelect;
    @NonNull
    public final TextView barDateSelect;
    @NonNull
    public final ImageView honerBanner;
    @NonNull
    public final RecyclerView honerScoreRanking;
    @NonNull
    public final SmartRefreshLayout honerScoreRefresh;
    @NonNull
    public final NestedScrollView rankingScroll;
    @NonNull
    public final ImageButton titleBarBack;
    @NonNull
    public final TextView titleBarText;
    @NonNull
    public final FunctionView titleFunctionHelp;
    @NonNull
    public final FunctionView titleFunctionMore;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final ImageView userHonerModel;
    @NonNull
    public final LinearLayout userHonerOneLine;
    @NonNull
    public final TextView userHonerRank;
    @NonNull
    public final LinearLayout userHonerRankingFrame;
    @NonNull
    public final LinearLayout userHonerTwoLine;
    @NonNull
    public final TextView userHonerType;
    /**
     * Protected so that the subclass's setUser can store it; it is null until a user is set, and
     * getUser returns it unchanged.
     */
    @Bindable
    protected HonerRollModel.User user;

    /**
     * Only copies the views. _localFieldCount, the number of observable fields the subclass
     * watches, goes straight to ViewDataBinding.
     */
    protected ActivityHonerScoreRankingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView barCitySelect, TextView barDateSelect, ImageView honerBanner,
        RecyclerView honerScoreRanking, SmartRefreshLayout honerScoreRefresh,
        NestedScrollView rankingScroll, ImageButton titleBarBack, TextView titleBarText,
        FunctionView titleFunctionHelp, FunctionView titleFunctionMore,
        RelativeLayout titleLayout, ImageView userHonerModel, LinearLayout userHonerOneLine,
        TextView userHonerRank, LinearLayout userHonerRankingFrame,
        LinearLayout userHonerTwoLine, TextView userHonerType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barCitySelect = barCitySelect;
        this.barDateSelect = barDateSelect;
        this.honerBanner = honerBanner;
        this.honerScoreRanking = honerScoreRanking;
        this.honerScoreRefresh = honerScoreRefresh;
        this.rankingScroll = rankingScroll;
        this.titleBarBack = titleBarBack;
        this.titleBarText = titleBarText;
        this.titleFunctionHelp = titleFunctionHelp;
        this.titleFunctionMore = titleFunctionMore;
        this.titleLayout = titleLayout;
        this.userHonerModel = userHonerModel;
        this.userHonerOneLine = userHonerOneLine;
        this.userHonerRank = userHonerRank;
        this.userHonerRankingFrame = userHonerRankingFrame;
        this.userHonerTwoLine = userHonerTwoLine;
        this.userHonerType = userHonerType;
    }

    @Nullable
    public HonerRollModel.User getUser() {
        return user;
    }

    /**
     * Implementations store the value and schedule a rebind; null is accepted.
     */
    public abstract void setUser(@Nullable HonerRollModel.User user);

    /**
     * When a parent is given, attachToRoot decides whether the new root view is added to it; the
     * default binding component is used when none is passed.
     */
    @NonNull public static ActivityHonerScoreRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ActivityHonerScoreRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHonerScoreRankingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_honer_score_ranking_2, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * to a hierarchy itself.
     */
    @NonNull public static ActivityHonerScoreRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ActivityHonerScoreRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHonerScoreRankingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_honer_score_ranking_2, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view instead of inflating one; the cast assumes that view was inflated
     * from activity_honer_score_ranking_2.
     */
    public static ActivityHonerScoreRankingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHonerScoreRankingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityHonerScoreRankingBinding)bind(bindingComponent, view, R.layout.activity_honer_score_ranking_2);
    }
}
