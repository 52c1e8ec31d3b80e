/*
 * Gives typed access to the fragment_discounts_filter layout and one bindable
 * DiscountsFilterActivity variable. Besides plain views (a back button, a title and two side
 * texts, a recycler inside a refresh layout, and two guidelines) it holds four included bindings:
 * a search bar and three separate instances of common_filter_layout0, each registered as a child
 * in the constructor. Instances come only from the static inflate and bind overloads, which pass
 * this layout's id to DataBindingUtil. The concrete subclass stores the activity and does the
 * rebinding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.discounts.filter.DiscountsFilterActivity;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class FragmentDiscountsFilterBinding extends ViewDataBinding {
  /**
   * Written only by the subclass setter; the getter returns it as is, and it is null until set.
   */
  @android.databinding.Bindable
  protected DiscountsFilterActivity discountsFilterActivity;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Guideline centerLine;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTextView leftText;

  @NonNull
  public final CustomTextView rightText;

  @NonNull
  public final RecyclerView filterRecycler;

  @NonNull
  public final Guideline rightLine;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final SearchBinding searchLayout;

  /**
   * The three filter fields share one layout but are distinct bindings, so each keeps its own
   * views and pending state.
   */
  @NonNull
  public final CommonFilterLayout0Binding filterLayoutOne;

  @NonNull
  public final CommonFilterLayout0Binding filterLayoutTwo;

  @NonNull
  public final CommonFilterLayout0Binding filterLayoutThree;

  protected FragmentDiscountsFilterBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageButton backButton, Guideline centerLine, TextView titleText,
      CustomTextView leftText, CustomTextView rightText, RecyclerView filterRecycler,
      Guideline rightLine, BGARefreshLayout refreshLayout, SearchBinding searchLayout,
      CommonFilterLayout0Binding filterLayoutOne, CommonFilterLayout0Binding filterLayoutTwo,
      CommonFilterLayout0Binding filterLayoutThree) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.centerLine = centerLine;
    this.titleText = titleText;
    this.leftText = leftText;
    this.rightText = rightText;
    this.filterRecycler = filterRecycler;
    this.rightLine = rightLine;
    this.refreshLayout = refreshLayout;
    this.searchLayout = searchLayout;
    // Each include is linked as a child right after its field is set: searchLayout first, then the
    // three filter layouts in order.
    setContainedBinding(this.searchLayout);
    this.filterLayoutOne = filterLayoutOne;
    setContainedBinding(this.filterLayoutOne);
    this.filterLayoutTwo = filterLayoutTwo;
    setContainedBinding(this.filterLayoutTwo);
    this.filterLayoutThree = filterLayoutThree;
    setContainedBinding(this.filterLayoutThree);
  }

  public abstract void setDiscountsFilterActivity(@Nullable DiscountsFilterActivity discountsFilterActivity);

  @Nullable
  public DiscountsFilterActivity getDiscountsFilterActivity() {
    return discountsFilterActivity;
  }

  @NonNull
  public static FragmentDiscountsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Both this four-argument inflate and the two-argument one below go to DataBindingUtil with
    // fragment_discounts_filter; the other overloads only supply the default component.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_discounts_filter, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentDiscountsFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDiscountsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // No parent and no attaching, so the caller must add getRoot() to a container.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_discounts_filter, null, false, bindingComponent);
  }

  public static FragmentDiscountsFilterBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDiscountsFilterBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast holds only when the view is the root of a fragment_discounts_filter layout.
    return (FragmentDiscountsFilterBinding)bind(bindingComponent, view, R.layout.fragment_discounts_filter);
  }
}
