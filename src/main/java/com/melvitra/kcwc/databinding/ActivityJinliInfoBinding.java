/*
 * Declares the typed handle for the activity_jinli_info layout: eighteen public final fields, each
 * holding one view of that layout and set once by the constructor. The class declares no bindable
 * variable, so nothing in it writes content into those views. Instances come from the inflate
 * overloads, which build a new tree from R.layout.activity_jinli_info, or from bind, which wraps a
 * tree that already exists. All overloads cast the result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class ActivityJinliInfoBinding extends ViewDataBinding {
    /**
     * These fields are never reassigned after construction and are marked non-null. Three of them
     * are RecyclerViews (couponList, joinMembers and roadBookGuess), which receive no adapter
     * here.
     */
    @NonNull
    public final LinearLayout actionShowMembers;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView barActionBack;
    @NonNull
    public final TextView barActionMore;
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final TextView joinMemberNum;
    @NonNull
    public final TextView joinMemberShow;
    @NonNull
    public final RecyclerView joinMembers;
    @NonNull
    public final TextView keyCurrentMoney;
    @NonNull
    public final TextView keyOpenDate;
    @NonNull
    public final NestedScrollView nestedScrollView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView roadBookGuess;
    @NonNull
    public final TextView topValue;
    @NonNull
    public final TextView topValueUnit;
    @NonNull
    public final TextView tvPlayRule;
    @NonNull
    public final TextView valueOpenDate;
    @NonNull
    public final TextView valueTitle;

    /**
     * The argument order must match the subclass's super call, which picks each view by slot. A
     * type mismatch fails there with ClassCastException, while a swap between two views of the
     * same type binds the wrong view without any error.
     */
    protected ActivityJinliInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout actionShowMembers, AppBarLayout appBarLayout, ImageView barActionBack,
        TextView barActionMore, RecyclerView couponList, TextView joinMemberNum,
        TextView joinMemberShow, RecyclerView joinMembers, TextView keyCurrentMoney,
        TextView keyOpenDate, NestedScrollView nestedScrollView,
        SmartRefreshLayout refreshLayout, RecyclerView roadBookGuess, TextView topValue,
        TextView topValueUnit, TextView tvPlayRule, TextView valueOpenDate,
        TextView valueTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionShowMembers = actionShowMembers;
        this.appBarLayout = appBarLayout;
        this.barActionBack = barActionBack;
        this.barActionMore = barActionMore;
        this.couponList = couponList;
        this.joinMemberNum = joinMemberNum;
        this.joinMemberShow = joinMemberShow;
        this.joinMembers = joinMembers;
        this.keyCurrentMoney = keyCurrentMoney;
        this.keyOpenDate = keyOpenDate;
        this.nestedScrollView = nestedScrollView;
        this.refreshLayout = refreshLayout;
        this.roadBookGuess = roadBookGuess;
        this.topValue = topValue;
        this.topValueUnit = topValueUnit;
        this.tvPlayRule = tvPlayRule;
        this.valueOpenDate = valueOpenDate;
        this.valueTitle = valueTitle;
    }

    /**
     * Passes root and attachToRoot to DataBindingUtil unchanged and falls back to the default
     * binding component.
     */
    @NonNull public static ActivityJinliInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Both inflate paths name the same layout id, so a renamed layout must be changed in both
     * places.
     */
    @NonNull public static ActivityJinliInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_jinli_info, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses no parent and no attachment, so the returned root view is not in any hierarchy until
     * the caller adds it.
     */
    @NonNull public static ActivityJinliInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull public static ActivityJinliInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_jinli_info, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view; the cast assumes that view was inflated from activity_jinli_info.
     */
    public static ActivityJinliInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityJinliInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJinliInfoBinding)bind(bindingComponent, view, R.layout.activity_jinli_info);
    }
}
