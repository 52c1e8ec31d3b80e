/*
 * Declares the abstract binding for the fragment_road_map_text layout. It holds a title and a
 * subtitle TextView, a CustomTextView for the content and one bindable
 * OneTextViewHolder.OneTextItem. The static inflate overloads inflate the layout through
 * DataBindingUtil, and bind wraps a view that is already inflated, each using DataBindingUtil's
 * default component when none is passed. The setter is abstract, so how the item reaches the views
 * depends on the concrete subclass.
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
import android.widget.TextView;

import com.melvitra.kcwc.friend.carplay.roadbook.map.view.OneTextViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class RoadMapTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final CustomTextView contentText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Written only through the subclass's setter; null until then.
   */
  @Bindable
  protected OneTextViewHolder.OneTextItem textItem;

  /**
   * The subclass supplies these views from fixed array slots, so the parameter order must match
   * its call.
   */
  protected RoadMapTextBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, CustomTextView contentText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentText = contentText;
    this.subtitleText = subtitleText;
  }

  public abstract void setTextItem(@Nullable OneTextViewHolder.OneTextItem textItem);

  @Nullable
  public OneTextViewHolder.OneTextItem getTextItem() {
    return textItem;
  }

  @NonNull
  public static RoadMapTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil's default component on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on this layout id mapping to a RoadMapTextBinding; the view is attached only
    // when attachToRoot is true.
    return (RoadMapTextBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_text, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RoadMapTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoadMapTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and does not attach.
    return (RoadMapTextBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.fragment_road_map_text, null, false, bindingComponent);
  }

  public static RoadMapTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoadMapTextBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding the shared bind method builds for the view.
    return (RoadMapTextBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.fragment_road_map_text);
  }
}
