/*
 * Declares typed, final references to the views of the fragment_setting_prize_year layout, with
 * static factories that either inflate that layout or wrap a view tree already inflated from it.
 * Every overload funnels into DataBindingUtil with R.layout.fragment_setting_prize_year, and the
 * default component fills in when none is supplied. The result is cast to this type, and a
 * subclass constructor assigns all eleven view fields once.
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

public abstract class PrizeYearSettingBinding extends ViewDataBinding {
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
    public final TextView yearLotteryIntro;

    /**
     * The subclass passes in views it has already located. localFieldId tells ViewDataBinding how
     * many observable fields to track, and each view field is final once it is assigned here.
     */
    protected PrizeYearSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldId, Button actionSumit, TextView couponTime, RecyclerView eLv, TextView lotteryPrice, TextView lotterySalerNums, TextView lotteryUsers, TextView monthPrizeNum, TextView monthPrizeOne, NestedScrollView scrollView, LinearLayout prizeForOne, TextView yearLotteryIntro) {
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
        this.yearLotteryIntro = yearLotteryIntro;
    }

    @NonNull
    public static PrizeYearSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeYearSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent,
                                                  @Nullable DataBindingComponent bindingComponent) {
        // With attachToParent false, parent still supplies the root's layout params, and with true
        // the root is also added to it. The cast depends on this layout mapping to this binding
        // type.
        return (PrizeYearSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting_prize_year, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static PrizeYearSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PrizeYearSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so the returned root is detached and has no container layout params
        // until the caller adds it.
        return (PrizeYearSettingBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_setting_prize_year, null, false, bindingComponent);
    }


    public static PrizeYearSettingBinding bind(@NonNull View view) {
        // Binding with the default component keeps bound views consistent with views inflated
        // without an explicit component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrizeYearSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view has to be the root of fragment_setting_prize_year, because the layout id is
        // used to match its tag before the cast.
        return (PrizeYearSettingBinding) bind(bindingComponent, view, R.layout.fragment_setting_prize_year);
    }
}
