/*
 * Gives typed access to the fragment_prize_forward_detail screen: a back button, a title text, a
 * scrolling content area and ten nested bindings for the included sections. The sections are top
 * info, status, statistics, user attributes, time selection, two line charts, a funnel chart, a
 * win chart and an empty-data view. A PFDetailFragment is the one bindable variable; the concrete
 * subclass stores it through setFragment and calls it when the back button is clicked. The static
 * inflate and bind methods reach the subclass through DataBindingUtil with this layout's resource
 * id. The protected constructor registers every nested binding as contained by this one.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.PFDetailFragment;

public abstract class FragmentPrizeForwardDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final NestedScrollView content;

  /**
   * Each included section is exposed as its own binding object rather than as a View, so callers
   * reach its views through that binding's fields.
   */
  @NonNull
  public final FragmentPrizeForwardDetailStatusBinding detailStatus;

  @NonNull
  public final LayoutEmptydataExhibitonBinding emptyData;

  @NonNull
  public final FragmentPrizeForwardFunnelChartBinding funnelChart;

  @NonNull
  public final FragmentPrizeForwardDetailOverTopInfoBinding overTopInfo;

  @NonNull
  public final FragmentPrizeForwardLineChartBinding lineChart;

  /**
   * Second instance of the same line chart layout; the subclass passes the binding from slot 8
   * here and the one from slot 9 to lineChart.
   */
  @NonNull
  public final FragmentPrizeForwardLineChartBinding lineChartSecond;

  @NonNull
  public final TimeSelectBinding timeSelect;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final TransmissionStatisticsBinding transmissionStatistics;

  @NonNull
  public final UserAttributeBinding userAttribute;

  @NonNull
  public final PrizeForwardWinChartBinding winChart;

  /**
   * Bindable reference that the subclass reads when the back button is clicked; it is null until
   * setFragment is called.
   */
  @Bindable
  protected PFDetailFragment fragment;

  /**
   * Parameter order differs from field order: lineChart comes first and lineChartSecond near the
   * end. A subclass must pass the two line chart bindings in that order, or they swap without any
   * type error.
   */
  protected FragmentPrizeForwardDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                              FragmentPrizeForwardLineChartBinding lineChart, NestedScrollView content,
                                              FragmentPrizeForwardDetailStatusBinding detailStatus,
                                              LayoutEmptydataExhibitonBinding emptyData,
                                              FragmentPrizeForwardFunnelChartBinding funnelChart,
                                              FragmentPrizeForwardDetailOverTopInfoBinding overTopInfo,
                                              TimeSelectBinding timeSelect, ImageButton backButton, TextView titleBarText,
                                              TransmissionStatisticsBinding transmissionStatistics,
                                              FragmentPrizeForwardLineChartBinding lineChartSecond, UserAttributeBinding userAttribute,
                                              PrizeForwardWinChartBinding winChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    // setContainedBinding is called for each of the ten nested bindings, but not for content,
    // backButton or titleBarText, which are plain views.
    setContainedBinding(this.lineChart);
    this.content = content;
    this.detailStatus = detailStatus;
    setContainedBinding(this.detailStatus);
    this.emptyData = emptyData;
    setContainedBinding(this.emptyData);
    this.funnelChart = funnelChart;
    setContainedBinding(this.funnelChart);
    this.overTopInfo = overTopInfo;
    setContainedBinding(this.overTopInfo);
    this.timeSelect = timeSelect;
    setContainedBinding(this.timeSelect);
    this.backButton = backButton;
    this.titleBarText = titleBarText;
    this.transmissionStatistics = transmissionStatistics;
    setContainedBinding(this.transmissionStatistics);
    this.lineChartSecond = lineChartSecond;
    setContainedBinding(this.lineChartSecond);
    this.userAttribute = userAttribute;
    setContainedBinding(this.userAttribute);
    this.winChart = winChart;
    setContainedBinding(this.winChart);
  }

  @Nullable
  public PFDetailFragment getFragment() {
    return fragment;
  }

  /**
   * Abstract, so the concrete binding can mark its own dirty flag and request a rebind when the
   * fragment changes.
   */
  public abstract void setFragment(@Nullable PFDetailFragment fragment);

  @NonNull
  public static FragmentPrizeForwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeForwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPrizeForwardDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrizeForwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPrizeForwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the returned root view is not attached to
    // anything.
    return (FragmentPrizeForwardDetailBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_detail, null, false, component);
  }

  public static FragmentPrizeForwardDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPrizeForwardDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of fragment_prize_forward_detail for the cast to hold.
    return (FragmentPrizeForwardDetailBinding)bind(component, view, R.layout.fragment_prize_forward_detail);
  }
}
