/*
 * Exposes the views of the fragment_shop_activity_list_item layout as final fields, along with a
 * bindable ActivityModel, and supplies static factories that inflate that layout or attach to a
 * view already inflated from it. Each overload that takes no component passes DataBindingUtil's
 * default component, and each path casts the binding DataBindingUtil returns for this layout. How
 * the model reaches the views is left to the subclass. Callers inflate first, then hand over the
 * model through the abstract setModel.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityModel;

public abstract class ActivityListItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView cover;

  @NonNull
  public final TextView applyBadge;

  @NonNull
  public final TextView showTime;

  @NonNull
  public final TextView holdText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView sceneText;

  /**
   * Kept protected so only the subclass's setModel writes it; getModel returns whatever was last
   * stored, which is null until a model is set.
   */
  @android.databinding.Bindable
  protected ActivityModel model;

  /**
   * Receives views the subclass has already located; the subclass must pass them in exactly this
   * parameter order, since each one lands in the matching final field.
   */
  protected ActivityListItemBinding(DataBindingComponent _bindingComponent, android.view.View _root, int _localFieldCount
      , SimpleDraweeView cover, TextView applyBadge, TextView showTime, TextView holdText, TextView titleText
      , TextView sceneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cover = cover;
    this.applyBadge = applyBadge;
    this.showTime = showTime;
    this.holdText = holdText;
    this.titleText = titleText;
    this.sceneText = sceneText;
  }

  /**
   * The shown implementation also sets a dirty bit and requests a rebind, so the views refresh
   * after the call.
   */
  public abstract void setModel(@Nullable ActivityModel model);

  @Nullable
  public ActivityModel getModel() {
    return model;
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_activity_list_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it to a container itself.
    return (ActivityListItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_shop_activity_list_item, null, false, _bindingComponent);
  }

  public static ActivityListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent _bindingComponent) {
    return (ActivityListItemBinding)bind(_bindingComponent, view, R.layout.fragment_shop_activity_list_item);
  }
}
