/*
 * Declares the typed handle for the fragment_create_prize_forward_one layout, exposing eighteen
 * views as final fields: seven EditText inputs, six TextViews, three LinearLayouts, a RecyclerView
 * and a NestedScrollView. A bindable Integer position is its only variable, and a subclass
 * implements setPosition. Static inflate and bind methods create or attach the binding for that
 * layout, using DataBindingUtil's default component when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class CreatePrizeForwardOneBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionAddPrize;

  @NonNull
  public final LinearLayout actionBeginTime;

  @NonNull
  public final LinearLayout actionEndTime;

  @NonNull
  public final LinearLayout actionGroup;

  @NonNull
  public final TextView actionMethod;

  @NonNull
  public final EditText etBudget;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final EditText etOneFissionRatio;

  @NonNull
  public final EditText etTwoFissionRatio;

  @NonNull
  public final EditText etLink;

  @NonNull
  public final EditText etAwardUpper;

  @NonNull
  public final EditText etForwardDrawLower;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTypeHint;

  @NonNull
  public final RecyclerView rvPrize;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvEndTime;

  /**
   * Boxed so it can be null. getPosition returns null until setPosition is given a value, and
   * unboxing that null into an int throws NullPointerException.
   */
  @Bindable
  protected Integer position;

  /**
   * The eighteen views arrive in the order the subclass passes them. Swapping two of the same
   * type, such as two EditTexts, would still compile but put each view in the other's field.
   */
  protected CreatePrizeForwardOneBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView actionAddPrize, LinearLayout actionBeginTime, LinearLayout actionEndTime, LinearLayout actionGroup,
      TextView actionMethod, EditText etBudget, TextView tvOrgName, EditText etOneFissionRatio,
      EditText etTwoFissionRatio, EditText etLink, EditText etAwardUpper, EditText etForwardDrawLower,
      EditText etTitle, NestedScrollView scrollView, TextView tvTypeHint, RecyclerView rvPrize,
      TextView tvBeginTime, TextView tvEndTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionAddPrize = actionAddPrize;
    this.actionBeginTime = actionBeginTime;
    this.actionEndTime = actionEndTime;
    this.actionGroup = actionGroup;
    this.actionMethod = actionMethod;
    this.etBudget = etBudget;
    this.tvOrgName = tvOrgName;
    this.etOneFissionRatio = etOneFissionRatio;
    this.etTwoFissionRatio = etTwoFissionRatio;
    this.etLink = etLink;
    this.etAwardUpper = etAwardUpper;
    this.etForwardDrawLower = etForwardDrawLower;
    this.etTitle = etTitle;
    this.scrollView = scrollView;
    this.tvTypeHint = tvTypeHint;
    this.rvPrize = rvPrize;
    this.tvBeginTime = tvBeginTime;
    this.tvEndTime = tvEndTime;
  }

  /**
   * The subclass decides how the value is stored and whether a rebind follows; this class only
   * declares the setter.
   */
  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return position;
  }

  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; with attachToRoot false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil builds the binding registered for
    // fragment_create_prize_forward_one.
    return (CreatePrizeForwardOneBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_one, root, attachToRoot, component);
  }

  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreatePrizeForwardOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the root NestedScrollView or layout gets no container layout
    // parameters at inflation.
    return (CreatePrizeForwardOneBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_create_prize_forward_one, null, false, component);
  }

  public static CreatePrizeForwardOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CreatePrizeForwardOneBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of fragment_create_prize_forward_one, since the binding
    // is looked up by that layout id.
    return (CreatePrizeForwardOneBinding)bind(component, view, R.layout.fragment_create_prize_forward_one);
  }
}
