/*
 * Declares the binding for the sales home page layout: five nested bindings for included layouts,
 * five plain views and a title layout, plus a SalesHomePageFragment as the one bindable variable.
 * The constructor stores every reference and registers each nested binding with
 * setContainedBinding as belonging to this binding. The static inflate and bind methods all
 * resolve to the fragment_sales_home_page layout, using the default DataBindingComponent when none
 * is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;

public abstract class FragmentSalesHomePageBinding extends ViewDataBinding {
  @NonNull
  public final SalesHomePageBottomButtonsBinding bottomButtons;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SalesHomePageEvaluateBinding evaluateLayout;

  @NonNull
  public final SalesHomePageHeadBinding headLayout;

  @NonNull
  public final SalesHomePageInfoBinding infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SalesHomePageShareBinding shareLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton actionButton;

  /**
   * Holds the view with id title_layout, mapped to slot 11 by the subclass; the binding's root is
   * a separate FrameLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Null until setFragment runs; the subclass reads it at click time and getFragment returns it as
   * stored.
   */
  @Bindable
  protected SalesHomePageFragment fragment;

  /**
   * Parameters come in this signature's order, not the layout's slot order; the subclass maps
   * slots to parameters.
   */
  protected FragmentSalesHomePageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      SalesHomePageBottomButtonsBinding bottomButtons, ImageView iconImage,
      SalesHomePageEvaluateBinding evaluateLayout, SalesHomePageHeadBinding headLayout,
      SalesHomePageInfoBinding infoLayout, TextView titleText,
      SalesHomePageShareBinding shareLayout, ImageView imageView, ImageButton actionButton,
      ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.bottomButtons = bottomButtons;
    // Each nested binding is registered right after it is stored; the plain views need no such
    // step.
    setContainedBinding(this.bottomButtons);
    this.iconImage = iconImage;
    this.evaluateLayout = evaluateLayout;
    setContainedBinding(this.evaluateLayout);
    this.headLayout = headLayout;
    setContainedBinding(this.headLayout);
    this.infoLayout = infoLayout;
    setContainedBinding(this.infoLayout);
    this.titleText = titleText;
    this.shareLayout = shareLayout;
    setContainedBinding(this.shareLayout);
    this.imageView = imageView;
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
  }

  public abstract void setFragment(@Nullable SalesHomePageFragment fragment);

  @Nullable
  public SalesHomePageFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static FragmentSalesHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSalesHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the page together with its five included layouts and returns the binding, attaching
    // it to root only when attachToRoot is true.
    return (FragmentSalesHomePageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sales_home_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSalesHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSalesHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent the returned root view is not attached, so the caller must add it.
    return (FragmentSalesHomePageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sales_home_page, null, false, bindingComponent);
  }

  public static FragmentSalesHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSalesHomePageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from fragment_sales_home_page rather than inflating a new one.
    return (FragmentSalesHomePageBinding)bind(bindingComponent, view, R.layout.fragment_sales_home_page);
  }
}
