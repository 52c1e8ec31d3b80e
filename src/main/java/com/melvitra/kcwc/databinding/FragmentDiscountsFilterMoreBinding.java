/*
 * Gives typed access to the fragment_discounts_filter_more layout: a title text, a recycler inside
 * a refresh layout and an included search bar binding, plus one bindable FilterPopFragment
 * variable. Instances come only from the static inflate and bind overloads, which pass this
 * layout's id to DataBindingUtil. The concrete subclass supplies setFilterPopFragment and the
 * rebinding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.filter.FilterPopFragment;

public abstract class FragmentDiscountsFilterMoreBinding extends ViewDataBinding {
  /**
   * Set only by the subclass setter and returned as is by getFilterPopFragment; it is null until
   * set.
   */
  @android.databinding.Bindable
  protected FilterPopFragment filterPopFragment;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final BGARefreshLayout filterRefresh;

  @NonNull
  public final SearchBinding searchBar;

  protected FragmentDiscountsFilterMoreBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView filterTitle, RecyclerView filterRecycler,
      BGARefreshLayout filterRefresh, SearchBinding searchBar) {
    super(bindingComponent, root, localFieldCount);
    this.filterTitle = filterTitle;
    this.filterRecycler = filterRecycler;
    this.filterRefresh = filterRefresh;
    this.searchBar = searchBar;
    // Registers the search bar as a child binding; it runs after the assignment since it uses the
    // stored field.
    setContainedBinding(this.searchBar);
  }

  public abstract void setFilterPopFragment(@Nullable FilterPopFragment filterPopFragment);

  @Nullable
  public FilterPopFragment getFilterPopFragment() {
    return filterPopFragment;
  }

  @NonNull
  public static FragmentDiscountsFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on the default component held by DataBindingUtil, which is null if none was
    // configured.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountsFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true and a non-null root, the inflated view is added to that root; with
    // false, the root only supplies layout params.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_discounts_filter_more, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDiscountsFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountsFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflated with no parent and not attached, so the caller must place getRoot() in a container.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_discounts_filter_more, null, false, bindingComponent);
  }

  public static FragmentDiscountsFilterMoreBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscountsFilterMoreBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast holds only when the view is the root of a fragment_discounts_filter_more layout.
    return (FragmentDiscountsFilterMoreBinding)bind(bindingComponent, view, R.layout.fragment_discounts_filter_more);
  }
}
