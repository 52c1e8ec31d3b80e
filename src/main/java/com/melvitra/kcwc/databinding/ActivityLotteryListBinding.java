/*
 * Exposes the views of the activity_lottery_list screen as public final fields: a title row with a
 * back button, a function button and two text items, plus a ViewPager for content. The fields are
 * set once, in the protected constructor, from references that a concrete subclass supplies. The
 * static inflate and bind overloads create or attach the binding for that layout, and use the
 * default DataBindingComponent when none is passed. No variables are declared, so the type only
 * carries view references.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

public abstract class ActivityLotteryListBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final FunctionView functionButton;

  @NonNull
  public final TextView jinliText;

  @NonNull
  public final TextView lotteryText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ViewPager contentPager;

  /**
   * The parameter order differs from the field order (titleLayout comes before lotteryText here),
   * so a subclass must pass views in this parameter order, not in field order.
   */
  protected ActivityLotteryListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, FunctionView functionButton, TextView jinliText,
      RelativeLayout titleLayout, TextView lotteryText, ViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.functionButton = functionButton;
    this.jinliText = jinliText;
    this.titleLayout = titleLayout;
    this.lotteryText = lotteryText;
    this.contentPager = contentPager;
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable DataBindingComponent bindingComponent) {
    // Both root-taking inflate paths end here. When attachToRoot is true the inflated view is
    // added to root; otherwise root only supplies layout params.
    return (ActivityLotteryListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_lottery_list, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLotteryListBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with no parent, for callers that attach the returned root view
    // themselves.
    return (ActivityLotteryListBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_lottery_list, null, false, bindingComponent);
  }

  public static ActivityLotteryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLotteryListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_lottery_list. The lookup is keyed by that layout
    // id, and the result is cast to this type.
    return (ActivityLotteryListBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_lottery_list);
  }
}
