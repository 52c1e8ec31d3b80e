/*
 * Exposes the ten views of activity_home_search as final fields: a search bar and container, an
 * edit box, clear, voice, back and cancel controls, a SmartRefreshLayout, a result RecyclerView
 * and an empty-state text. Static factories inflate or bind that layout. Every factory reaches
 * DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.activity_home_search and casts the
 * result to this type, so the concrete class is whatever the library maps that layout to. The
 * protected constructor is the only place the fields are assigned.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

public abstract class HomeSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final ImageView voiceButton;

  /**
   * A subclass passes views that were already found in the inflated tree, in this parameter order.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected HomeSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout searchContainer, RecyclerView resultList, SmartRefreshLayout refreshLayout,
      TextView cancelText, ImageView backButton, TextView emptyText, EditText searchEdit,
      ImageView clearButton, RelativeLayout searchBar, ImageView voiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchContainer = searchContainer;
    this.resultList = resultList;
    this.refreshLayout = refreshLayout;
    this.cancelText = cancelText;
    this.backButton = backButton;
    this.emptyText = emptyText;
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.searchBar = searchBar;
    this.voiceButton = voiceButton;
  }

  @NonNull
  public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. attachToRoot decides whether the tree is added to
    // root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (HomeSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return (HomeSearchBinding) DataBindingUtil.inflate(inflater, R.layout.activity_home_search, null, false, bindingComponent);
  }

  public static HomeSearchBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent for a view already inflated from activity_home_search.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static HomeSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the library returns a binding of a different type for
    // this view.
    return (HomeSearchBinding)bind(bindingComponent, view, R.layout.activity_home_search);
  }
}
