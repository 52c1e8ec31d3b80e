/*
 * Declares the typed handle for the fragment_choose_ticket_class_item layout: nine views as final
 * fields, a bindable CTCViewHolder, and static factories that inflate the layout or bind an
 * existing view. When no DataBindingComponent is given, the factories forward to DataBindingUtil
 * or ViewDataBinding with the default one. ChooseTicketClassItemBindingImpl fills the fields and
 * implements setViewHolder.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.chooseticketclass.CTCViewHolder;

public abstract class ChooseTicketClassItemBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView limitTimeView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView remarkView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView xuzhiView;

  @NonNull
  public final TextView typeView;

  /**
   * Written by setViewHolder. The subclass calls clickItem() on it when the radio button or the
   * item layout is tapped, and it is null until set.
   */
  @Bindable
  protected CTCViewHolder mViewHolder;

  /**
   * All nine views are passed in by the subclass constructor, which casts them out of its bindings
   * array, so the argument order here has to match that call.
   */
  protected ChooseTicketClassItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, ConstraintLayout itemLayout, Guideline guideline,
      TextView limitTimeView, TextView priceView, TextView remarkView, TextView labelView,
      TextView xuzhiView, TextView typeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.itemLayout = itemLayout;
    this.guideline = guideline;
    this.limitTimeView = limitTimeView;
    this.priceView = priceView;
    this.remarkView = remarkView;
    this.labelView = labelView;
    this.xuzhiView = xuzhiView;
    this.typeView = typeView;
  }

  /**
   * The subclass stores the holder, marks it dirty and schedules a rebind; the listeners keep
   * working because they read the field at click time.
   */
  public abstract void setViewHolder(@Nullable CTCViewHolder viewHolder);

  @Nullable
  public CTCViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static ChooseTicketClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseTicketClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root supplies only
    // layout parameters.
    return (ChooseTicketClassItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_ticket_class_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseTicketClassItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseTicketClassItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the item view gets no container layout parameters until it is added
    // somewhere.
    return (ChooseTicketClassItemBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_ticket_class_item, null, false, component);
  }

  public static ChooseTicketClassItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChooseTicketClassItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of fragment_choose_ticket_class_item, since the binding
    // class is chosen by that layout id.
    return (ChooseTicketClassItemBinding)bind(component, view, R.layout.fragment_choose_ticket_class_item);
  }
}
