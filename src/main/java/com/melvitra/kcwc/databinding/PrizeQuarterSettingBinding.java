/*
 * Declares typed, final references to the views of the fragment_setting_prize_quarter layout,
 * together with the static entry points that create or attach a binding for it. The inflate
 * overloads inflate the layout through DataBindingUtil, with or without a parent and a
 * DataBindingComponent. The bind overloads wrap a view tree that already exists. Both kinds cast
 * the result to this type, and its concrete subclass fills every field once, in the constructor.
 * When no component is given, DataBindingUtil's default component is used.
 */
package com.melvitra.kcwc.databinding;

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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class PrizeQuarterSettingBinding extends ViewDataBinding {
    @NonNull
    public final Button actionSumit;

    @NonNull
    public final TextView couponTime;

    @NonNull
    public final RecyclerView eLv;

    @NonNull
    public final TextView lotteryPrice;

    @NonNull
    public final TextView lotterySalerNums;

    @NonNull
    public final TextView lotteryUsers;

    @NonNull
    public final TextView monthPrizeNum;

    @NonNull
    public final TextView monthPrizeOne;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout prizeForOne;

    @NonNull
    public final TextView quarterCity;

    @NonNull
    public final TextView quarterLotteryIntro;

    /**
     * The views arrive already found by the subclass. localFieldId goes to ViewDataBinding as the
     * number of observable fields it must track, and the fields are assigned here once, then never
     * change.
     */
    protected PrizeQuarterSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldId, Button actionSumit, TextView couponTime, RecyclerView eLv, TextView lotteryPrice, TextView lotterySalerNums, TextView lotteryUsers, TextView monthPrizeNum, TextView monthPrizeOne, NestedScrollView scrollView, LinearLayout prizeForOne, TextView quarterCity, TextView quarterLotteryIntro) {
        super(bindingComponent, root, localFieldId);
        this.actionSumit = actionSumit;
        this.couponTime = couponTime;
        this.eLv = eLv;
        this.lotteryPrice = lotteryPrice;
        this.lotterySalerNums = lotterySalerNums;
        this.lotteryUsers = lotteryUsers;
        this.monthPrizeNum = monthPrizeNum;
        this.monthPrizeOne = monthPrizeOne;
        this.scrollView = scrollView;
        this.prizeForOne = prizeForOne;
        this.quarterCity = quarterCity;
        this.quarterLotteryIntro = quarterLotteryIntro;
    }

    @NonNull
    public static PrizeQuarterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to the four-argument overload, so both paths inflate the same layout id.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeQuarterSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent,
                                                     @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent true, the inflated root is added to parent. With false, parent is
        // still used to build the root's layout params. The cast holds only when this layout maps
        // to this binding class.
        return (PrizeQuarterSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting_prize_quarter, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static PrizeQuarterSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default component to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeQuarterSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false mean the root is neither attached nor given layout params from a
        // container, so the caller must add it somewhere.
        return (PrizeQuarterSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting_prize_quarter, null, false, bindingComponent);
    }


    public static PrizeQuarterSettingBinding bind(@NonNull View view) {
        // Uses the default component, so a view bound here gets the same component as one inflated
        // without an explicit component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeQuarterSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of fragment_setting_prize_quarter. The layout id is passed so
        // ViewDataBinding can match the view's tag to the layout before the result is cast.
        return (PrizeQuarterSettingBinding) bind(bindingComponent, view, R.layout.fragment_setting_prize_quarter);
    }
}
