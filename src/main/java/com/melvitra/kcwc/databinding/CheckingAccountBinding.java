/*
 * Exposes the views of activity_checking_account as typed final fields: two ZoneChart views, a
 * ListView, a FunctionView, a back ImageButton, a scroll view, a content layout, a title layout
 * and eleven labels. It declares no bindable variables, so callers only read the fields. They get
 * an instance through one of the static inflate or bind methods. Each of those resolves the layout
 * id through DataBindingUtil and casts the result to this type.
 */
package com.melvitra.kcwc.databinding;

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;
import com.melvitra.kcwc.view.ZoneChart;

public abstract class CheckingAccountBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ZoneChart chartView1;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final ZoneChart chartView2;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView label10;

  @NonNull
  public final FunctionView functionView;

  @NonNull
  public final TextView label11;

  /**
   * The views arrive already located by the subclass. _localFieldCount goes to the base class,
   * which sizes its observer table from it.
   */
  protected CheckingAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout titleLayout, ZoneChart chartView1, TextView label1, TextView label2,
      ListView listView, TextView label3, TextView label4, TextView label5, TextView label6,
      TextView label7, ZoneChart chartView2, TextView label8, TextView label9, ScrollView scrollView,
      ConstraintLayout contentLayout, ImageButton backButton, TextView label10,
      FunctionView functionView, TextView label11) {
    // Each parameter is stored as given in its matching final field. There are no null checks
    // here, so the @NonNull fields hold only because the subclass passes every view.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
    this.chartView1 = chartView1;
    this.label1 = label1;
    this.label2 = label2;
    this.listView = listView;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.chartView2 = chartView2;
    this.label8 = label8;
    this.label9 = label9;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.backButton = backButton;
    this.label10 = label10;
    this.functionView = functionView;
    this.label11 = label11;
  }

  @NonNull
  public static CheckingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which is null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on activity_checking_account mapping to this binding class. With
    // attachToRoot false, root only supplies layout params.
    return (CheckingAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_checking_account, root, attachToRoot, component);
  }

  @NonNull
  public static CheckingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument inflate below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CheckingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the caller must add the returned root view to a hierarchy.
    return (CheckingAccountBinding)DataBindingUtil.inflate(inflater, R.layout.activity_checking_account, null, false, component);
  }

  public static CheckingAccountBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind below, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CheckingAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding over a view already inflated from activity_checking_account instead of
    // inflating a new one.
    return (CheckingAccountBinding)bind(component, view, R.layout.activity_checking_account);
  }
}
