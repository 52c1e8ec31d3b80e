/*
 * Declares the typed binding for the prize-forward line-chart layout: final references to a
 * LineChart from the charting library, an empty view, a RecyclerView list and a title, plus a
 * bindable ChartSectionViewHolder. The static inflate overloads build the tree from the layout
 * resource, and the bind overloads attach to a view already inflated from it; both cast the result
 * to this type and fall back to the default component from DataBindingUtil when none is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.linechart.ChartSectionViewHolder;

public abstract class FragmentPrizeForwardLineChartBinding extends android.databinding.ViewDataBinding {

    /**
     * Chart view set once by the constructor and never reassigned.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final TextView emptyView;

    /**
     * List view found in the same layout; like the other views it is final.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView titleView;

    /**
     * Bindable marks it as an observable data binding property; only the subclass's setDetail
     * writes it.
     */
    @android.databinding.Bindable
    protected ChartSectionViewHolder detail;

    /**
     * Views arrive as chart, empty, list, title, and the subclass must keep that order.
     */
    protected FragmentPrizeForwardLineChartBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LineChart lineChart, TextView emptyView, RecyclerView listView,
            TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.emptyView = emptyView;
        this.listView = listView;
        this.titleView = titleView;
    }

    public abstract void setDetail(@Nullable ChartSectionViewHolder detail);

    @Nullable
    public ChartSectionViewHolder getDetail() {
        return detail;
    }

    @NonNull
    public static FragmentPrizeForwardLineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the tree is added to root or only uses its layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrizeForwardLineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        return (FragmentPrizeForwardLineChartBinding)DataBindingUtil
                .inflate(inflater, R.layout.fragment_prize_forward_line_chart, root, attachToRoot, _bindingComponent);
    }

    @NonNull
    public static FragmentPrizeForwardLineChartBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPrizeForwardLineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        return (FragmentPrizeForwardLineChartBinding)DataBindingUtil
                .inflate(inflater, R.layout.fragment_prize_forward_line_chart, null, false, _bindingComponent);
    }

    public static FragmentPrizeForwardLineChartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrizeForwardLineChartBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent _bindingComponent) {
        // Gets the binding for a view inflated from this layout and casts it to this type.
        return (FragmentPrizeForwardLineChartBinding)bind(_bindingComponent, view, R.layout.fragment_prize_forward_line_chart);
    }
}
