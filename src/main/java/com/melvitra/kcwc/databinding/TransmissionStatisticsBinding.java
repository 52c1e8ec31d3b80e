/*
 * Holds references to a title, a RecyclerView and a TextView from the
 * fragment_prize_forward_transmission_of_statistics layout, plus a bindable ChartTableViewHolder.
 * Static factories inflate that layout or bind an existing tree through DataBindingUtil, which
 * returns the concrete subclass. That subclass fills the three final fields and implements
 * setPresenter.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.ChartTableViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class TransmissionStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView title;

  /**
   * Nothing in this class configures the list, so any layout manager or adapter must be set by the
   * code holding the binding.
   */
  @NonNull
  public final RecyclerView statisticsList;

  @NonNull
  public final TextView emptyText;

  /**
   * Null until setPresenter stores one; getPresenter returns whatever was last stored.
   */
  @Bindable
  protected ChartTableViewHolder presenter;

  protected TransmissionStatisticsBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
      CustomTextView title, RecyclerView statisticsList, TextView emptyText) {
    // localFieldId is forwarded to the base class unchanged.
    super(bindingComponent, root, localFieldId);
    this.title = title;
    this.statisticsList = statisticsList;
    this.emptyText = emptyText;
  }

  /**
   * Abstract, so the layout's concrete binding decides whether storing a presenter flags or
   * schedules a rebind.
   */
  public abstract void setPresenter(@Nullable ChartTableViewHolder presenter);

  @Nullable
  public ChartTableViewHolder getPresenter() {
    return presenter;
  }

  @NonNull
  public static TransmissionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, like the other parameterless-component
    // overloads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransmissionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for this layout id, which is why the cast
    // holds.
    return ((TransmissionStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_transmission_of_statistics, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static TransmissionStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransmissionStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attaching, so the caller must add the root view to a
    // container.
    return ((TransmissionStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_transmission_of_statistics, null, false, bindingComponent));
  }

  public static TransmissionStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TransmissionStatisticsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a tree already inflated from this layout.
    return (TransmissionStatisticsBinding)bind(bindingComponent, view, R.layout.fragment_prize_forward_transmission_of_statistics);
  }
}
