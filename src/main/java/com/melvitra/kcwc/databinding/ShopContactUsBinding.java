/*
 * Exposes the fragment_shop_contact_us layout along with two bindable variables, a
 * ContactUsFragment and a MsgListViewHolder. The layout's views are two included bindings (a
 * header block and a sales list), a NestedScrollView, a CoordinatorLayout, a message RecyclerView
 * and two TextViews. Static factories inflate the layout or attach to an existing view, using
 * DataBindingUtil's default component when none is given. Both included bindings are registered as
 * contained in the constructor. The variables are set through abstract setters; the shown subclass
 * refreshes for one and not the other.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.contactus.ContactUsFragment;
import com.melvitra.kcwc.see.shop.contactus.view.MsgListViewHolder;

public abstract class ShopContactUsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentShopOrgcarHeadBinding headerBlock;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView msgRecyclerView;

  @NonNull
  public final TextView salesTitle;

  @NonNull
  public final SalesListBinding salesList;

  @NonNull
  public final TextView footerText;

  /**
   * The subclass's click handler reads this field at click time, so it can be set or changed after
   * the views are bound.
   */
  @android.databinding.Bindable
  protected ContactUsFragment fragment;

  /**
   * The subclass's setViewHolder stores this without setting a dirty bit or requesting a rebind.
   */
  @android.databinding.Bindable
  protected MsgListViewHolder viewHolder;

  /**
   * Parameter order must match the order in which the subclass passes its located views; each
   * reference becomes a final field.
   */
  protected ShopContactUsBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , FragmentShopOrgcarHeadBinding headerBlock, NestedScrollView scrollView
      , CoordinatorLayout coordinator, RecyclerView msgRecyclerView, TextView salesTitle
      , SalesListBinding salesList, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBlock = headerBlock;
    // Both included bindings are linked to this binding as their parent; the plain views are only
    // stored.
    setContainedBinding(this.headerBlock);;
    this.scrollView = scrollView;
    this.coordinator = coordinator;
    this.msgRecyclerView = msgRecyclerView;
    this.salesTitle = salesTitle;
    this.salesList = salesList;
    setContainedBinding(this.salesList);;
    this.footerText = footerText;
  }

  public abstract void setFragment(@Nullable ContactUsFragment fragment);

  @Nullable
  public ContactUsFragment getFragment() {
    return fragment;
  }

  public abstract void setViewHolder(@Nullable MsgListViewHolder viewHolder);

  @Nullable
  public MsgListViewHolder getViewHolder() {
    return viewHolder;
  }

  @NonNull
  public static ShopContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (ShopContactUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_contact_us, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ShopContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // No parent is given, so the returned root is not attached to anything.
    return (ShopContactUsBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_contact_us, null, false, _bindingComponent);
  }

  public static ShopContactUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view inflated from this layout instead of inflating a new one.
   */
  public static ShopContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (ShopContactUsBinding)bind(_bindingComponent, view, R.layout.fragment_shop_contact_us);
  }
}
