/*
 * Declares the typed binding for the item_ask_price layout. It holds final references to eight
 * views, among them a CheckBox and an ImageView, and a bindable AskPriceModel.ListBean field whose
 * setter is left to the generated subclass. The inflate overloads build the tree from
 * R.layout.item_ask_price through DataBindingUtil, and those without a DataBindingComponent use
 * the default component. The bind overloads wrap a view tree that is already inflated.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.AskPriceModel;

public abstract class ItemAskPriceBinding extends ViewDataBinding {

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final ImageView fromImage;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView robTimeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView usableText;

  @NonNull
  public final CheckBox selectCheckBox;

  /**
   * Protected so the subclass can assign it directly; it may be null, and getAskPrice returns it
   * as stored.
   */
  @Bindable
  protected AskPriceModel.ListBean askPrice;

  /**
   * The views are stored in parameter order; six of them are TextViews, so a swapped argument in a
   * subclass compiles but fills the wrong field.
   */
  protected ItemAskPriceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView createTimeText, ImageView fromImage, TextView infoText, TextView nameText,
      TextView robTimeText, TextView statusText, TextView usableText, CheckBox selectCheckBox) {
    super(bindingComponent, root, localFieldCount);
    this.createTimeText = createTimeText;
    this.fromImage = fromImage;
    this.infoText = infoText;
    this.nameText = nameText;
    this.robTimeText = robTimeText;
    this.statusText = statusText;
    this.usableText = usableText;
    this.selectCheckBox = selectCheckBox;
  }
  /**
   * Accepts null; anything beyond storing the value is up to the subclass.
   */
  public abstract void setAskPrice(@Nullable AskPriceModel.ListBean askPrice);
  @Nullable
  public AskPriceModel.ListBean getAskPrice() {
    return askPrice;
  }
  @NonNull
  public static ItemAskPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAskPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ItemAskPriceBinding)DataBindingUtil.inflate(inflater, R.layout.item_ask_price, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemAskPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAskPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached and with no parent; the caller attaches getRoot() itself.
    return (ItemAskPriceBinding)DataBindingUtil.inflate(inflater, R.layout.item_ask_price, null, false, bindingComponent);
  }
  public static ItemAskPriceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemAskPriceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Goes through ViewDataBinding.bind with the layout id, so the view must be the root of an
    // item_ask_price tree.
    return (ItemAskPriceBinding)bind(bindingComponent, view, R.layout.item_ask_price);
  }
}
