/*
 * Exposes the views of the activity_car_discovey_detail_topic layout as typed fields and carries
 * one bindable handler of type HelpBuyHolder. Callers get an instance only through the static
 * inflate or bind factories. These hand the layout id to DataBindingUtil and cast the result back
 * to this type. The concrete subclass supplies setHandler. The five view references are set once
 * at construction and never reassigned, so code can keep them for the life of the binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.cardiscovery.detail.view.HelpBuyHolder;

public abstract class ActivityCarDiscoveyDetailTopicBinding extends ViewDataBinding {
  /**
   * Only the subclass's setHandler writes this field, and getHandler reads it back. It stays null
   * until setHandler is called.
   */
  @Bindable
  protected HelpBuyHolder handler;

  @NonNull
  public final ImageView topicImage;

  @NonNull
  public final ConstraintLayout topicLayout;

  @NonNull
  public final ImageView topicIcon;

  @NonNull
  public final TextView topicTitle;

  @NonNull
  public final TextView topicContent;

  /**
   * localFieldCount goes straight to ViewDataBinding and counts the observable fields the subclass
   * tracks. The view arguments must already be resolved from the inflated tree.
   */
  protected ActivityCarDiscoveyDetailTopicBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, ImageView topicImage, ConstraintLayout topicLayout, ImageView topicIcon, TextView topicTitle,
      TextView topicContent) {
    super(bindingComponent, root, localFieldCount);
    this.topicImage = topicImage;
    this.topicLayout = topicLayout;
    this.topicIcon = topicIcon;
    this.topicTitle = topicTitle;
    this.topicContent = topicContent;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind.
   */
  public abstract void setHandler(@Nullable HelpBuyHolder handler);

  @Nullable
  public HelpBuyHolder getHandler() {
    return handler;
  }

  /**
   * Delegates to the four-argument overload with the default component. With attachToRoot false,
   * the parent only supplies layout params.
   */
  @NonNull
  public static ActivityCarDiscoveyDetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarDiscoveyDetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // The cast throws ClassCastException if the layout resolves to some other binding class.
    return (ActivityCarDiscoveyDetailTopicBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_topic, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityCarDiscoveyDetailTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCarDiscoveyDetailTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityCarDiscoveyDetailTopicBinding)DataBindingUtil.inflate(inflater, R.layout.activity_car_discovey_detail_topic, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout. A view from a different layout fails the cast in
   * the overload below.
   */
  public static ActivityCarDiscoveyDetailTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCarDiscoveyDetailTopicBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityCarDiscoveyDetailTopicBinding)bind(bindingComponent, view, R.layout.activity_car_discovey_detail_topic);
  }
}
