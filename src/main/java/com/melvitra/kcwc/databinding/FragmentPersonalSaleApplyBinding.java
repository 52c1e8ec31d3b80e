/*
 * Holds typed handles to the count, classify and hint texts, the refreshable list and the
 * empty-state container of the fragment_personal_sale_apply layout, and provides static factories
 * that inflate or bind it. There are no bindable variables or included bindings. A concrete
 * subclass locates the views and passes them to the protected constructor.
 */
package com.melvitra.kcwc.databinding;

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

public abstract class FragmentPersonalSaleApplyBinding extends ViewDataBinding {

  /**
   * Container shown as an empty state; this class never changes its visibility.
   */
  @NonNull
  public final LinearLayout contentEmpty;
  @NonNull
  public final TextView hint;
  @NonNull
  public final TextView showsClassify;
  @NonNull
  public final TextView showsCount;
  @NonNull
  public final RecyclerView showsList;
  /**
   * Pull-to-refresh container from the SmartRefreshLayout library, which wraps the list.
   */
  @NonNull
  public final SmartRefreshLayout showsRefresh;

  /**
   * The argument order must match the slots the subclass casts from.
   */
  protected FragmentPersonalSaleApplyBinding(
      android.databinding.DataBindingComponent bindingComponent,
      View root_,
      int localFieldCount,
      LinearLayout contentEmpty,
      TextView hint,
      TextView showsClassify,
      TextView showsCount,
      RecyclerView showsList,
      SmartRefreshLayout showsRefresh
      ) {
    // localFieldCount is whatever the subclass passes; with nothing to observe, the subclass
    // passes 0.
    super(bindingComponent, root_, localFieldCount);
    this.contentEmpty = contentEmpty;
    this.hint = hint;
    this.showsClassify = showsClassify;
    this.showsCount = showsCount;
    this.showsList = showsList;
    this.showsRefresh = showsRefresh;
  }

  @NonNull
  public static FragmentPersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root; the cast relies on the library mapping
    // this layout id to a subclass of this type.
    return (FragmentPersonalSaleApplyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sale_apply, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPersonalSaleApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return (FragmentPersonalSaleApplyBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_personal_sale_apply, null, false, bindingComponent);
  }
  public static FragmentPersonalSaleApplyBinding bind(@NonNull View view) {
    // For an already inflated tree whose root is this layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPersonalSaleApplyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Returns the existing binding if the view already has one.
    return (FragmentPersonalSaleApplyBinding)bind(bindingComponent, view, R.layout.fragment_personal_sale_apply);
  }
}
