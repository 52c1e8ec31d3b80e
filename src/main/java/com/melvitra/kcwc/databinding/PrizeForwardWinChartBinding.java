/*
 * Declares the typed binding for fragment_prize_forward_win_chart. It exposes four public view
 * fields and a bindable PrizePieViewHolder held in mChartData, along with static inflate and bind
 * factories for that layout. The chart-data setter is abstract and left to the concrete subclass,
 * while the getter returns the stored field. Each factory either inflates the layout or binds an
 * existing view, then casts the library's result to this type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class PrizeForwardWinChartBinding extends ViewDataBinding {
    /**
     * The PieChartsView with id chart.
     */
    @NonNull
    public final com.melvitra.kcwc.view.chart.PieChartsView chart;
    /**
     * The TextView with id empty, the empty-state text.
     */
    @NonNull
    public final android.widget.TextView emptyText;
    /**
     * The RecyclerView with id legend, taken third by the constructor.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView legend;
    /**
     * The TextView with id title, taken last by the constructor.
     */
    @NonNull
    public final android.widget.TextView title;
    /**
     * The bindable chart-data holder. It is null until a subclass setter stores one, and
     * getChartData returns it unchanged.
     */
    @android.databinding.Bindable
    protected com.melvitra.kcwc.me.prizeforward.detail.PrizePieViewHolder mChartData;

    /**
     * Parameters follow the field order chart, emptyText, legend, title, and each is stored as
     * given.
     */
    protected PrizeForwardWinChartBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , com.melvitra.kcwc.view.chart.PieChartsView chart
        , android.widget.TextView emptyText
        , android.support.v7.widget.RecyclerView legend
        , android.widget.TextView title
        ) {
        super(bindingComponent, root, localFieldCount);
        this.chart = chart;
        this.emptyText = emptyText;
        this.legend = legend;
        this.title = title;
    }
    public abstract void setChartData(@Nullable com.melvitra.kcwc.me.prizeforward.detail.PrizePieViewHolder ChartData);
    @Nullable
    public com.melvitra.kcwc.me.prizeforward.detail.PrizePieViewHolder getChartData() {
        return mChartData;
    }
    /**
     * Delegates to the four-argument overload with the library's default component.
     */
    @NonNull
    public static PrizeForwardWinChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the layout under root with the given component. The cast relies on the library
     * returning the binding class registered for fragment_prize_forward_win_chart.
     */
    @NonNull
    public static PrizeForwardWinChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeForwardWinChartBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_prize_forward_win_chart, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, using the default component.
     */
    @NonNull
    public static PrizeForwardWinChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrizeForwardWinChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeForwardWinChartBinding)android.databinding.DataBindingUtil
            .inflate(inflater, R.layout.fragment_prize_forward_win_chart, null, false, bindingComponent);
    }
    /**
     * Attaches a binding to a view already inflated from this layout, using the default component.
     */
    public static PrizeForwardWinChartBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PrizeForwardWinChartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (PrizeForwardWinChartBinding)bind(bindingComponent, view, R.layout.fragment_prize_forward_win_chart);
    }
}
