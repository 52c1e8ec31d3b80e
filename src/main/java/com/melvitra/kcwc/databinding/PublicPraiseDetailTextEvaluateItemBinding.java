/*
 * Declares the typed handle for the public_praise_detail_activity_item_text_evaluate layout:
 * descText, iconView and titleText, with no bindable variable. The static inflate and bind methods
 * pass that layout id to DataBindingUtil and cast the result. The concrete subclass supplies the
 * views to the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class PublicPraiseDetailTextEvaluateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView descText;

  /**
   * An ImageView here, where the circle item uses an AnnulusView.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  /**
   * The order is descText, iconView, titleText, which differs from the circle item's icon-first
   * order; the subclass follows this one.
   */
  protected PublicPraiseDetailTextEvaluateItemBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView descText, ImageView iconView, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.descText = descText;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @NonNull
  public static PublicPraiseDetailTextEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseDetailTextEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is also added to root; the cast relies on this layout
    // mapping to this class.
    return (PublicPraiseDetailTextEvaluateItemBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity_item_text_evaluate, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PublicPraiseDetailTextEvaluateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PublicPraiseDetailTextEvaluateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the caller must add the returned root view.
    return (PublicPraiseDetailTextEvaluateItemBinding)DataBindingUtil.inflate(inflater, R.layout.public_praise_detail_activity_item_text_evaluate, null, false, bindingComponent);
  }

  public static PublicPraiseDetailTextEvaluateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PublicPraiseDetailTextEvaluateItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout.
    return (PublicPraiseDetailTextEvaluateItemBinding)bind(bindingComponent, view, R.layout.public_praise_detail_activity_item_text_evaluate);
  }
}
