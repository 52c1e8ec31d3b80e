/*
 * Exposes the views of the road-book action item layout, namely a logo image, a title and the root
 * LinearLayout, and offers static helpers that inflate or bind R.layout.body_action_road_book. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). There are no bindable
 * variables, so the binding only holds view references.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * Abstract base for the concrete binding that finds these views.
 */
@SuppressWarnings("unused")
public abstract class BodyActionRoadBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoIv;
  /**
   * Root container of the layout, exposed as a public field here.
   */
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView titleTv;

  /**
   * Views are passed positionally as logo, root and title, and a subclass must keep that order.
   */
  protected BodyActionRoadBookBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView logoIv, LinearLayout rootLayout, TextView titleTv) {
    // The count passed on is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.logoIv = logoIv;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  @NonNull
  public static BodyActionRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BodyActionRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only shapes layout parameters.
    return DataBindingUtil.<BodyActionRoadBookBinding>inflate(inflater, R.layout.body_action_road_book, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BodyActionRoadBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BodyActionRoadBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BodyActionRoadBookBinding>inflate(inflater, R.layout.body_action_road_book, null, false, bindingComponent);
  }

  public static BodyActionRoadBookBinding bind(@NonNull View view) {
    // The view must be the root of a body_action_road_book tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BodyActionRoadBookBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id selects this binding class.
    return (BodyActionRoadBookBinding)bind(bindingComponent, view, R.layout.body_action_road_book);
  }
}
