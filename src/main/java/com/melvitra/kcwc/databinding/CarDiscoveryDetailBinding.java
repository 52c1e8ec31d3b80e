/*
 * Holds the views of the activity_car_discovey_detail layout and provides factories that inflate
 * the layout or attach to an existing view. The views are eleven included sub-bindings
 * (headerBlock and blockA to blockJ), two RecyclerViews, a title TextView and a MyScrollView. The
 * constructor stores each reference and passes every sub-binding to setContainedBinding, which
 * links it to this binding as its parent. No bindable variables are declared, so callers fill the
 * views and sub-bindings directly through these fields.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.MyScrollView;

public abstract class CarDiscoveryDetailBinding extends ViewDataBinding {
  /**
   * An included layout's binding; its own views are reached through that binding's fields, not
   * through this class.
   */
  @NonNull
  public final AdBannerViewBinding headerBlock;

  @NonNull
  public final CarDiscoveryDetailBannerBinding blockA;

  @NonNull
  public final CarDiscoveryDetailThreeButtonBinding blockB;

  @NonNull
  public final ActivityCarDiscoveryDetailCarFriendBinding blockC;

  @NonNull
  public final CarOwnerSaleBinding blockD;

  @NonNull
  public final CarDiscoveryDetailConfigBinding blockE;

  @NonNull
  public final CarDiscoveryBlockFBinding blockF;

  @NonNull
  public final ExpertCarDiscoveryDetailBinding blockG;

  @NonNull
  public final CarDiscoveryBlockHBinding blockH;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final CarDiscoveryDetailTitleBinding blockI;

  @NonNull
  public final ActivityCarDiscoveyDetailTopicBinding blockJ;

  /**
   * A subclass must pass the sub-bindings and views in exactly this order, because each parameter
   * is assigned to its matching final field.
   */
  protected CarDiscoveryDetailBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , AdBannerViewBinding headerBlock, CarDiscoveryDetailBannerBinding blockA
      , CarDiscoveryDetailThreeButtonBinding blockB, ActivityCarDiscoveryDetailCarFriendBinding blockC
      , CarOwnerSaleBinding blockD, CarDiscoveryDetailConfigBinding blockE, CarDiscoveryBlockFBinding blockF
      , ExpertCarDiscoveryDetailBinding blockG, CarDiscoveryBlockHBinding blockH, RecyclerView recyclerTop
      , TextView titleText, RecyclerView recyclerBottom, MyScrollView scrollView
      , CarDiscoveryDetailTitleBinding blockI, ActivityCarDiscoveyDetailTopicBinding blockJ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBlock = headerBlock;
    // Links the included binding to this parent; the same call follows every sub-binding below,
    // and leaving one out would leave that block unlinked from this binding.
    setContainedBinding(this.headerBlock);;
    this.blockA = blockA;
    setContainedBinding(this.blockA);;
    this.blockB = blockB;
    setContainedBinding(this.blockB);;
    this.blockC = blockC;
    setContainedBinding(this.blockC);;
    this.blockD = blockD;
    setContainedBinding(this.blockD);;
    this.blockE = blockE;
    setContainedBinding(this.blockE);;
    this.blockF = blockF;
    setContainedBinding(this.blockF);;
    this.blockG = blockG;
    setContainedBinding(this.blockG);;
    this.blockH = blockH;
    setContainedBinding(this.blockH);;
    // Plain views are not bindings, so they are only stored and never registered with
    // setContainedBinding.
    this.recyclerTop = recyclerTop;
    this.titleText = titleText;
    this.recyclerBottom = recyclerBottom;
    this.scrollView = scrollView;
    this.blockI = blockI;
    setContainedBinding(this.blockI);;
    this.blockJ = blockJ;
    setContainedBinding(this.blockJ);;
  }

  @NonNull
  public static CarDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    // The cast relies on DataBindingUtil returning a binding of this type for this layout; with
    // attachToRoot true, the inflated root is also added to the given parent.
    return (CarDiscoveryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static CarDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CarDiscoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With a null parent and attachToRoot false, the root stays detached and the caller must add
    // it somewhere.
    return (CarDiscoveryDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail, null, false, _bindingComponent);
  }

  /**
   * Attaches to a view already inflated from this layout, using the default component, instead of
   * inflating a new one.
   */
  public static CarDiscoveryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CarDiscoveryDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (CarDiscoveryDetailBinding)bind(_bindingComponent, view, R.layout.activity_car_discovey_detail);
  }
}
