/*
 * Gives typed access to the views of the fragment_personal_sale_info layout: an empty-state
 * container, two text labels, a list, its pull-to-refresh wrapper and a hint text. Callers get an
 * instance from one of the static inflate methods, or from bind on a view that is already
 * inflated. Each path ends in the data binding library, which picks the concrete class for the
 * layout and passes the views it finds to the protected constructor. No bindable variables are
 * declared, so after creation an instance only holds view references.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.melvitra.kcwc.R;

/**
 * Each public field is final and non-null once built, so callers can read views without lookups or
 * null checks.
 */
public abstract class FragmentPersonalSaleInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentEmpty;

  @NonNull
  public final TextView goodsClassify;

  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final RecyclerView goodsList;

  @NonNull
  public final SmartRefreshLayout goodsRefresh;

  @NonNull
  public final TextView hint;

  /**
   * Fields are assigned once, here. The subclass supplies each view in this exact parameter order,
   * so reordering the parameters would silently swap views of the same type, such as the three
   * TextViews.
   */
  protected FragmentPersonalSaleInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            LinearLayout contentEmpty, TextView goodsClassify, TextView goodsCount,
                                            RecyclerView goodsList, SmartRefreshLayout goodsRefresh, TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEmpty = contentEmpty;
    this.goodsClassify = goodsClassify;
    this.goodsCount = goodsCount;
    this.goodsList = goodsList;
    this.goodsRefresh = goodsRefresh;
    this.hint = hint;
  }

  @NonNull
  public static FragmentPersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the component registered as default in
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (FragmentPersonalSaleInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sale_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPersonalSaleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root is not added to any
    // ViewGroup and the caller has to add it.
    return (FragmentPersonalSaleInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sale_info, null, false, component);
  }

  public static FragmentPersonalSaleInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPersonalSaleInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must be the root of fragment_personal_sale_info; the cast relies on the library
    // returning this layout's binding type.
    return (FragmentPersonalSaleInfoBinding)bind(component, view, R.layout.fragment_personal_sale_info);
  }
}
