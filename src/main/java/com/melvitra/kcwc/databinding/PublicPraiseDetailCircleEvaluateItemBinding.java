/*
 * Declares the typed handle for the public_praise_detail_activity_item_circle_evaluate layout: an
 * AnnulusView and two TextViews, with no bindable variable. The static inflate and bind methods
 * hand that layout id to DataBindingUtil and cast the result. The concrete subclass passes the
 * located views into the protected constructor in icon, point, title order.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.praise.detail.view.AnnulusView;

public abstract class PublicPraiseDetailCircleEvaluateItemBinding extends ViewDataBinding {
  /**
   * A custom view type; this binding only holds the reference.
   */
  @NonNull
  public final AnnulusView iconView;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigned by position as iconView, pointText, titleText, so the subclass must keep this order.
   */
  protected PublicPraiseDetailCircleEvaluateItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, AnnulusView iconView, TextView pointText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.pointText = pointText;
    this.titleText = titleText;
  }

  @NonNull
  public static PublicPraiseDetailCircleEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseDetailCircleEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Adds the new view to root only when attachToRoot is true; the cast depends on this layout
    // mapping to this class.
    return (PublicPraiseDetailCircleEvaluateItemBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity_item_circle_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PublicPraiseDetailCircleEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseDetailCircleEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflated without a parent, so parent layout params are not applied.
    return (PublicPraiseDetailCircleEvaluateItemBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity_item_circle_evaluate, null, false, bindingComponent);
  }

  public static PublicPraiseDetailCircleEvaluateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PublicPraiseDetailCircleEvaluateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view of this layout rather than inflating a new one.
    return (PublicPraiseDetailCircleEvaluateItemBinding)bind(bindingComponent, view, R.layout.public_praise_detail_activity_item_circle_evaluate);
  }
}
