/*
 * Declares the typed binding for the funnel-chart layout: final references to the chart, empty and
 * title views, a bindable FunnelViewHolder, and static inflate and bind overloads that create or
 * attach a binding for that layout resource and cast it to this type. Overloads without a
 * component use the default one from DataBindingUtil.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.FunnelView;
import com.melvitra.kcwc.me.prizeforward.detail.FunnelViewHolder;

public abstract class FragmentPrizeForwardFunnelChartBinding extends android.databinding.ViewDataBinding {

    /**
     * Supplied by the subclass from the mapped view tree; final, so each binding keeps the same
     * views for its life.
     */
    @NonNull
    public final FunnelView funnelChart;
    @NonNull
    public final TextView emptyView;
    @NonNull
    public final TextView titleView;

    /**
     * Bindable marks it as an observable data binding property; the subclass's setDetail writes
     * it.
     */
    @android.databinding.Bindable
    protected FunnelViewHolder detail;

    /**
     * Views arrive in the order chart, empty, title, and the subclass must pass them in that
     * order.
     */
    protected FragmentPrizeForwardFunnelChartBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, FunnelView funnelChart, TextView emptyView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.funnelChart = funnelChart;
        this.emptyView = emptyView;
        this.titleView = titleView;
    }

    public abstract void setDetail(@Nullable FunnelViewHolder detail);

    @Nullable
    public FunnelViewHolder getDetail() {
        return detail;
    }

    @NonNull
    public static FragmentPrizeForwardFunnelChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or only takes layout
        // parameters from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrizeForwardFunnelChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        return (FragmentPrizeForwardFunnelChartBinding)DataBindingUtil
                .inflate(inflater, R.layout.fragment_prize_forward_funnel_chart, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentPrizeForwardFunnelChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrizeForwardFunnelChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        return (FragmentPrizeForwardFunnelChartBinding)DataBindingUtil
                .inflate(inflater, R.layout.fragment_prize_forward_funnel_chart, null, false, _bindingComponent);
    }

    public static FragmentPrizeForwardFunnelChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrizeForwardFunnelChartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        // Gets the binding for a view inflated from this layout and casts it to this type.
        return (FragmentPrizeForwardFunnelChartBinding)bind(_bindingComponent, view, R.layout.fragment_prize_forward_funnel_chart);
    }
}
