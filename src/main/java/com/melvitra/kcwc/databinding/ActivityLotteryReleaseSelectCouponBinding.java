/*
 * Gives typed access to the activity_lottery_release_select_coupon views: a title row with a back
 * button, title text and a function button, plus a FrameLayout container. A concrete subclass
 * finds the views and passes them to the protected constructor, which stores them in final fields.
 * The static inflate and bind overloads create or wrap the binding for this layout, and fill in
 * DataBindingUtil's default component when none is given. No variables are declared, so callers
 * only read the view fields.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

public abstract class ActivityLotteryReleaseSelectCouponBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final FunctionView functionButton;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Views arrive in parameter order, container first and title layout last, and the subclass must
   * match it. The order of the assignments does not matter, since every field is final and set
   * before the constructor returns.
   */
  protected ActivityLotteryReleaseSelectCouponBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, ImageButton backButton,
      TextView titleBarText, FunctionView functionButton, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.backButton = backButton;
    this.titleBarText = titleBarText;
    this.functionButton = functionButton;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static ActivityLotteryReleaseSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLotteryReleaseSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup root,
                                                                  boolean attachToRoot,
                                                                  @Nullable DataBindingComponent bindingComponent) {
    // Every root-taking inflate call ends here. The layout id decides which layout is inflated,
    // and the cast relies on DataBindingUtil returning the matching binding class.
    return (ActivityLotteryReleaseSelectCouponBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_lottery_release_select_coupon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLotteryReleaseSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLotteryReleaseSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the root view comes back unattached and without parent-derived
    // layout params.
    return (ActivityLotteryReleaseSelectCouponBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_lottery_release_select_coupon, null, false, bindingComponent);
  }

  public static ActivityLotteryReleaseSelectCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLotteryReleaseSelectCouponBinding bind(@NonNull View view,
                                                               @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of this layout, so that the lookup by layout id yields this
    // binding type.
    return (ActivityLotteryReleaseSelectCouponBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_lottery_release_select_coupon);
  }
}
