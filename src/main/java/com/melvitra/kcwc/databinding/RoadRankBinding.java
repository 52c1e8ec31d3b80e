/*
 * Declares the typed view handle for the activity_roadbook_rank layout. It holds sixteen public
 * final view references, among them a RadioGroup with three radio buttons, four
 * RoadRankCustomTextView buttons, four choose text views, a SmartRefreshLayout, a RecyclerView and
 * a dataEmpty view. It has no bindable variables and no included bindings, so the constructor only
 * stores what a subclass passes in. Instances come from the static inflate and bind factories,
 * which pass this layout id to the data binding library and cast the result.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.view.RoadRankCustomTextView;

/**
 * Holds only views, with no variables, so a subclass needs no setters.
 */
public abstract class RoadRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView chooseClassify;

  @NonNull
  public final TextView chooseScheduling;

  @NonNull
  public final TextView chooseSort;

  @NonNull
  public final TextView chooseTarget;

  @NonNull
  public final View dataEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView roadBookGuess;

  @NonNull
  public final RadioButton roadrankAllRBtn;

  @NonNull
  public final RoadRankCustomTextView roadrankCareBtn;

  @NonNull
  public final RadioButton roadrankMonthRBtn;

  @NonNull
  public final RoadRankCustomTextView roadrankPriceBtn;

  @NonNull
  public final RoadRankCustomTextView roadrankPunchBtn;

  @NonNull
  public final RoadRankCustomTextView roadrankScoreBtn;

  @NonNull
  public final RadioGroup roadrankTimeRG;

  @NonNull
  public final RadioButton roadrankWeekRBtn;

  @NonNull
  public final TextView tvCity;

  /**
   * Arguments are positional and many share a type (TextView, RadioButton,
   * RoadRankCustomTextView), so swapping two of them still compiles; the subclass call must follow
   * this exact order.
   */
  protected RoadRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView chooseClassify, TextView chooseScheduling, TextView chooseSort,
      TextView chooseTarget, View dataEmpty, SmartRefreshLayout refreshLayout,
      RecyclerView roadBookGuess, RadioButton roadrankAllRBtn,
      RoadRankCustomTextView roadrankCareBtn, RadioButton roadrankMonthRBtn,
      RoadRankCustomTextView roadrankPriceBtn, RoadRankCustomTextView roadrankPunchBtn,
      RoadRankCustomTextView roadrankScoreBtn, RadioGroup roadrankTimeRG,
      RadioButton roadrankWeekRBtn, TextView tvCity) {
    // localFieldCount is passed straight through; with no observed fields, the subclass gives 0.
    super(bindingComponent, root, localFieldCount);
    this.chooseClassify = chooseClassify;
    this.chooseScheduling = chooseScheduling;
    this.chooseSort = chooseSort;
    this.chooseTarget = chooseTarget;
    this.dataEmpty = dataEmpty;
    this.refreshLayout = refreshLayout;
    this.roadBookGuess = roadBookGuess;
    this.roadrankAllRBtn = roadrankAllRBtn;
    this.roadrankCareBtn = roadrankCareBtn;
    this.roadrankMonthRBtn = roadrankMonthRBtn;
    this.roadrankPriceBtn = roadrankPriceBtn;
    this.roadrankPunchBtn = roadrankPunchBtn;
    this.roadrankScoreBtn = roadrankScoreBtn;
    this.roadrankTimeRG = roadrankTimeRG;
    this.roadrankWeekRBtn = roadrankWeekRBtn;
    this.tvCity = tvCity;
  }

  @NonNull
  public static RoadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only lends layout parameters, and the view is not added to it.
    return (RoadRankBinding)DataBindingUtil.inflate(inflater, R.layout.activity_roadbook_rank, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so layout parameters declared on the XML root are not applied until the
    // caller attaches the view.
    return (RoadRankBinding)DataBindingUtil.inflate(inflater, R.layout.activity_roadbook_rank, null, false, bindingComponent);
  }

  public static RoadRankBinding bind(@NonNull View view) {
    // Binds a view tree that already exists, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadRankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on the library resolving activity_roadbook_rank to this binding type.
    return (RoadRankBinding)bind(bindingComponent, view, R.layout.activity_roadbook_rank);
  }
}
