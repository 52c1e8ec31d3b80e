/*
 * Declares the typed binding for the item_ask_show layout. It holds seven view references,
 * including an OvalImageView cover and a LinearLayout info block, and a bindable SaleAskShowModel
 * that a subclass fills into those views through setAskShow. Static inflate overloads create the
 * tree from R.layout.item_ask_show with DataBindingUtil, and bind wraps an existing tree. The
 * overloads without a component delegate using DataBindingUtil's default one.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.SaleAskShowModel;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class ItemAskShowBinding extends ViewDataBinding {

  @NonNull
  public final TextView addressText;

  @NonNull
  public final OvalImageView showCover;

  @NonNull
  public final LinearLayout showInfo;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView showTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView totalApplyText;

  /**
   * Holds the model set last; getAskShow returns it, and it is null before the first setAskShow.
   */
  @Bindable
  protected SaleAskShowModel askShow;

  /**
   * The views are assigned in parameter order; the subclass decides which array slot feeds each
   * one.
   */
  protected ItemAskShowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView addressText, OvalImageView showCover, LinearLayout showInfo, TextView remainingText,
      TextView showTimeText, TextView nameText, TextView totalApplyText) {
    super(bindingComponent, root, localFieldCount);
    this.addressText = addressText;
    this.showCover = showCover;
    this.showInfo = showInfo;
    this.remainingText = remainingText;
    this.showTimeText = showTimeText;
    this.nameText = nameText;
    this.totalApplyText = totalApplyText;
  }
  /**
   * Accepts null; the subclass in this package renders a null model as null text and zero counts.
   */
  public abstract void setAskShow(@Nullable SaleAskShowModel SaleAskShowModel);
  @Nullable
  public SaleAskShowModel getAskShow() {
    return askShow;
  }
  @NonNull
  public static ItemAskShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAskShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (ItemAskShowBinding)DataBindingUtil.inflate(inflater, R.layout.item_ask_show, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemAskShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemAskShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attaching; the caller places getRoot() in a container.
    return (ItemAskShowBinding)DataBindingUtil.inflate(inflater, R.layout.item_ask_show, null, false, bindingComponent);
  }
  public static ItemAskShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemAskShowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an item_ask_show tree for the cast to hold.
    return (ItemAskShowBinding)bind(bindingComponent, view, R.layout.item_ask_show);
  }
}
