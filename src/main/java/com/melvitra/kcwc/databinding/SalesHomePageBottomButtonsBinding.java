/*
 * Declares the binding for the bottom buttons layout that the sales home page includes: three text
 * views plus two bindable variables, a ProfileActionsHolder handler and a SalesHomePageFragment,
 * each stored by an abstract setter a subclass implements. The static inflate and bind methods all
 * resolve to the fragment_sales_home_page_bottom_buttons layout, taking the default
 * DataBindingComponent when none is passed.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.salsehomepage.SalesHomePageFragment;
import com.melvitra.kcwc.see.salsehomepage.model.ProfileActionsHolder;

public abstract class SalesHomePageBottomButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final TextView consultText;

  /**
   * Both variables start null and their getters return them as stored; they are independent, so
   * setting one leaves the other unchanged.
   */
  @Bindable
  protected ProfileActionsHolder handler;

  @Bindable
  protected SalesHomePageFragment fragment;

  /**
   * Stores the three views as passed; which layout view lands in which field is decided by the
   * subclass's slot mapping.
   */
  protected SalesHomePageBottomButtonsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView shareText, TextView collectText, TextView consultText) {
    super(bindingComponent, root, localFieldCount);
    this.shareText = shareText;
    this.collectText = collectText;
    this.consultText = consultText;
  }

  public abstract void setHandler(@Nullable ProfileActionsHolder handler);

  @Nullable
  public ProfileActionsHolder getHandler() {
    return handler;
  }

  public abstract void setFragment(@Nullable SalesHomePageFragment fragment);

  @Nullable
  public SalesHomePageFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static SalesHomePageBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalesHomePageBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates the layout and returns its binding; with attachToRoot false, root only supplies
    // layout parameters.
    return (SalesHomePageBottomButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sales_home_page_bottom_buttons, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SalesHomePageBottomButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SalesHomePageBottomButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add the returned root view itself.
    return (SalesHomePageBottomButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_sales_home_page_bottom_buttons, null, false, bindingComponent);
  }

  public static SalesHomePageBottomButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SalesHomePageBottomButtonsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (SalesHomePageBottomButtonsBinding)bind(bindingComponent, view, R.layout.fragment_sales_home_page_bottom_buttons);
  }
}
