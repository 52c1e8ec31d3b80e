/*
 * Provides final, non-null references to the views of activity_join_roadbook_jinli. These include
 * several TextViews, a CheckBox, a LinearLayout container and a RecyclerView. To get a binding, a
 * caller either inflates the layout through an inflate overload or wraps an inflated tree with
 * bind. Both go through DataBindingUtil or ViewDataBinding, which produce the concrete binding
 * with every field set once. Overloads that take no DataBindingComponent use
 * DataBindingUtil.getDefaultComponent().
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityJoinRoadbookJinliBinding extends ViewDataBinding {
    /**
     * addCoupon, agreement and doCommit are filled from the views with ids action_add_coupon,
     * action_agreement and action_do_commit, so their field names differ from their ids.
     */
    @NonNull
    public final TextView addCoupon;
    @NonNull
    public final TextView agreement;
    @NonNull
    public final TextView doCommit;
    @NonNull
    public final CheckBox checkboxAgree;
    @NonNull
    public final LinearLayout containerCoupon;
    @NonNull
    public final RecyclerView couponList;
    @NonNull
    public final TextView lotteryPosition;
    @NonNull
    public final TextView lotteryPrice;
    @NonNull
    public final TextView lotterySalerNums;
    @NonNull
    public final TextView lotteryTitle;
    @NonNull
    public final TextView lotteryUsers;

    /**
     * Each argument is kept in its same-named field. localFieldCount is handed to ViewDataBinding
     * as the number of observable fields to watch.
     */
    protected ActivityJoinRoadbookJinliBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView addCoupon, TextView agreement, TextView doCommit, CheckBox checkboxAgree, LinearLayout containerCoupon, RecyclerView couponList, TextView lotteryPosition, TextView lotteryPrice, TextView lotterySalerNums, TextView lotteryTitle, TextView lotteryUsers) {
        super(bindingComponent, root, localFieldCount);
        this.addCoupon = addCoupon;
        this.agreement = agreement;
        this.doCommit = doCommit;
        this.checkboxAgree = checkboxAgree;
        this.containerCoupon = containerCoupon;
        this.couponList = couponList;
        this.lotteryPosition = lotteryPosition;
        this.lotteryPrice = lotteryPrice;
        this.lotterySalerNums = lotterySalerNums;
        this.lotteryTitle = lotteryTitle;
        this.lotteryUsers = lotteryUsers;
    }

    /**
     * With attachToRoot false, root only supplies LayoutParams, and the caller is responsible for
     * adding the returned view.
     */
    @NonNull
    public static ActivityJoinRoadbookJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes the layout id to DataBindingUtil.inflate and casts the returned binding.
     */
    @NonNull
    public static ActivityJoinRoadbookJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJoinRoadbookJinliBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_join_roadbook_jinli, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityJoinRoadbookJinliBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with no parent and attachToRoot false returns a detached root that gets
     * LayoutParams only once it is added somewhere.
     */
    @NonNull
    public static ActivityJoinRoadbookJinliBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJoinRoadbookJinliBinding) DataBindingUtil.inflate(inflater, com.melvitra.kcwc
                .R.layout.activity_join_roadbook_jinli, null, false, bindingComponent);
    }

    public static ActivityJoinRoadbookJinliBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a tree that was already inflated from this layout. The layout id tells
     * ViewDataBinding.bind which binding to build.
     */
    public static ActivityJoinRoadbookJinliBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityJoinRoadbookJinliBinding) bind(bindingComponent, view, com.melvitra.kcwc
                .R.layout.activity_join_roadbook_jinli);
    }
}
