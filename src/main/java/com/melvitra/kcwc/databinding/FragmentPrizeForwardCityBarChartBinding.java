/*
 * Holds the views of fragment_prize_forward_city_bar_chart, a bar chart with a title and an
 * empty-state text, together with one bindable CityDistributionHolder. Instances come from the
 * static inflate or bind methods, which go through DataBindingUtil with the layout resource id.
 * The concrete subclass supplies the views and implements setData. getData returns whatever
 * setData last stored, and null before that.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.useranalysis.CityDistributionHolder;

public abstract class FragmentPrizeForwardCityBarChartBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView title;

  /**
   * Written by the subclass's setData; it is protected so that the subclass can assign it.
   */
  @Bindable
  protected CityDistributionHolder mData;

  /**
   * Views arrive as chart, empty, title. The subclass must keep this order, because empty and
   * title are both TextViews and would swap without any type error.
   */
  protected FragmentPrizeForwardCityBarChartBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, BarChart chart, TextView empty, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.empty = empty;
    this.title = title;
  }

  @Nullable
  public CityDistributionHolder getData() {
    return mData;
  }

  /**
   * Abstract, so the concrete binding decides what storing a new holder does to rebinding.
   */
  public abstract void setData(@Nullable CityDistributionHolder data);

  @NonNull
  public static FragmentPrizeForwardCityBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeForwardCityBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPrizeForwardCityBarChartBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_city_bar_chart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeForwardCityBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeForwardCityBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so no layout parameters from a container are applied and the view is
    // returned unattached.
    return (FragmentPrizeForwardCityBarChartBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_city_bar_chart, null, false, component);
  }

  public static FragmentPrizeForwardCityBarChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPrizeForwardCityBarChartBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root view of fragment_prize_forward_city_bar_chart; the cast relies on that.
    return (FragmentPrizeForwardCityBarChartBinding)bind(component, view, R.layout.fragment_prize_forward_city_bar_chart);
  }
}
