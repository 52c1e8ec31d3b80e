/*
 * Typed access to the activity_lottery_use_coupon layout: a RecyclerView for the list, an
 * empty-content view and a SmartRefreshLayout. A concrete subclass injects the views through the
 * protected constructor, and they stay fixed for the binding's life. The static factories inflate
 * or bind this layout, and supply DataBindingUtil's default component when the caller passes none.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLotteryUseCouponBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dataList;

  /**
   * Typed only as View, so callers that need layout-specific methods must cast it themselves.
   */
  @NonNull
  public final View emptyContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The parameter order is list, empty view, refresh layout, and the subclass passes slots in that
   * order.
   */
  protected ActivityLotteryUseCouponBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dataList, View emptyContent, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataList = dataList;
    this.emptyContent = emptyContent;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static ActivityLotteryUseCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLotteryUseCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root,
                                                        boolean attachToRoot,
                                                        @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root still supplies layout params, but the view is not added to it.
    return (ActivityLotteryUseCouponBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_lottery_use_coupon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLotteryUseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLotteryUseCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with a null parent, so the caller attaches the returned root.
    return (ActivityLotteryUseCouponBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_lottery_use_coupon, null, false, bindingComponent);
  }

  public static ActivityLotteryUseCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLotteryUseCouponBinding bind(@NonNull View view,
                                                     @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view from this layout without inflating again. The cast assumes the view
    // was inflated from activity_lottery_use_coupon.
    return (ActivityLotteryUseCouponBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_lottery_use_coupon);
  }
}
