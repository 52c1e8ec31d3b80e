/*
 * Holds typed references to the views of the fragment_shop_home_discount_item layout, from the
 * cover image, name and limit texts through the sign-up count, the time row with its countdown and
 * end button, to the tag list, along with one bindable DiscountListHolder.ItemViewHolder. Callers
 * obtain it through the inflate or bind factories, which pass the layout id to DataBindingUtil and
 * cast the result. ShopHomeDiscountItemBindingImpl fills the view fields through the protected
 * constructor and implements setItem, while getItem reads the field back.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.DiscountListHolder;
import com.melvitra.kcwc.view.countdown.CountdownView;

public abstract class ShopHomeDiscountItemBinding extends ViewDataBinding {

  @Bindable
  protected DiscountListHolder.ItemViewHolder mItem;

  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView depreciate;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView signUpNum;

  @NonNull
  public final RecyclerView tagRv;

  @NonNull
  public final TextView timeEndButton;

  @NonNull
  public final TextView timeLimit;

  @NonNull
  public final LinearLayout timeRoot;

  @NonNull
  public final CountdownView timeTip;

  protected ShopHomeDiscountItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, SimpleDraweeView cover, TextView depreciate, TextView limit, TextView name,
      TextView signUpNum, RecyclerView tagRv, TextView timeEndButton, TextView timeLimit,
      LinearLayout timeRoot, CountdownView timeTip) {
    // localFieldCount sizes the base class's table of watched observables; the Impl passes 0, so
    // onFieldChange has no local field ids to receive.
    super(bindingComponent, root, localFieldCount);
    this.cover = cover;
    this.depreciate = depreciate;
    this.limit = limit;
    this.name = name;
    this.signUpNum = signUpNum;
    this.tagRv = tagRv;
    this.timeEndButton = timeEndButton;
    this.timeLimit = timeLimit;
    this.timeRoot = timeRoot;
    this.timeTip = timeTip;
  }

  /**
   * The Impl also reaches this from setVariable when the variable id is 50.
   */
  public abstract void setItem(@Nullable DiscountListHolder.ItemViewHolder item);

  @Nullable
  public DiscountListHolder.ItemViewHolder getItem() {
    return mItem;
  }

  @NonNull
  public static ShopHomeDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to it.
    return (ShopHomeDiscountItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_discount_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShopHomeDiscountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeDiscountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root view gets no parent layout params and stays detached.
    return (ShopHomeDiscountItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_discount_item, null, false, bindingComponent);
  }

  public static ShopHomeDiscountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopHomeDiscountItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Creates a binding over a view tree already inflated from this layout, selected by the layout
    // id.
    return (ShopHomeDiscountItemBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_discount_item);
  }
}
