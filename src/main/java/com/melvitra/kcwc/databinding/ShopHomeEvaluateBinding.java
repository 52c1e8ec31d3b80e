/*
 * Gives typed access to the views of the fragment_shop_home_evaluate layout: a title and divider,
 * the evaluation time, point and description texts, the reply speed and reply rate text pairs, and
 * a RecyclerView, together with one bindable EvaluateListViewHolder. The holder goes in through
 * setItem, implemented by the subclass, or through setHolder, which forwards to it. getHolder
 * reads through getItem, so both getters return the same field. The static inflate and bind
 * methods build the subclass for this layout id through DataBindingUtil and cast it.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.see.shop.shophome.view.EvaluateListViewHolder;

public abstract class ShopHomeEvaluateBinding extends ViewDataBinding {

  @Bindable
  protected EvaluateListViewHolder mItem;

  @NonNull
  public final View div;

  @NonNull
  public final TextView evaluateDesc;

  @NonNull
  public final TextView evaluatePoint;

  @NonNull
  public final TextView evaluateTime;

  @NonNull
  public final TextView replyRate;

  @NonNull
  public final TextView replyRateDesc;

  @NonNull
  public final TextView replySpeed;

  @NonNull
  public final TextView replySpeedDesc;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  protected ShopHomeEvaluateBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View div, TextView evaluateDesc, TextView evaluatePoint, TextView evaluateTime,
      TextView replyRate, TextView replyRateDesc, TextView replySpeed, TextView replySpeedDesc,
      RecyclerView recyclerView, TextView title) {
    // The subclass passes 0 here, as it watches no observable fields.
    super(bindingComponent, root, localFieldCount);
    this.div = div;
    this.evaluateDesc = evaluateDesc;
    this.evaluatePoint = evaluatePoint;
    this.evaluateTime = evaluateTime;
    this.replyRate = replyRate;
    this.replyRateDesc = replyRateDesc;
    this.replySpeed = replySpeed;
    this.replySpeedDesc = replySpeedDesc;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The subclass stores the holder, marks it dirty and schedules a rebind.
   */
  public abstract void setItem(@Nullable EvaluateListViewHolder item);

  /**
   * The layout's holder variable under the name the shop home page uses; same as setItem.
   */
  public void setHolder(@Nullable EvaluateListViewHolder holder) {
    setItem(holder);
  }

  @Nullable
  public EvaluateListViewHolder getHolder() {
    // Delegates to getItem instead of reading mItem, so an override of getItem also changes what
    // getHolder returns.
    return getItem();
  }

  @Nullable
  public EvaluateListViewHolder getItem() {
    return mItem;
  }

  @NonNull
  public static ShopHomeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return (ShopHomeEvaluateBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShopHomeEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopHomeEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, leaving the view detached for the caller to add.
    return (ShopHomeEvaluateBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_home_evaluate, null, false, bindingComponent);
  }

  public static ShopHomeEvaluateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShopHomeEvaluateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding over an existing tree inflated from fragment_shop_home_evaluate.
    return (ShopHomeEvaluateBinding)bind(bindingComponent, view, R.layout.fragment_shop_home_evaluate);
  }
}
