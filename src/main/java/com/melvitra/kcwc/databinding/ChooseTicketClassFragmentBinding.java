/*
 * Declares the typed handle for the fragment_choose_ticket_class layout: three child views exposed
 * as final fields, a bindable ChooseTicketClassFragment, and static factories that inflate the
 * layout or bind an existing view. Each factory that is given no DataBindingComponent passes
 * DataBindingUtil's default one on, while the concrete subclass supplies setFragment and the view
 * lookup.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.chooseticketclass.ChooseTicketClassFragment;

public abstract class ChooseTicketClassFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * The subclass reads this when the image view is clicked. It stays null until setFragment is
   * called, and getFragment returns whatever was last set, null included.
   */
  @Bindable
  protected ChooseTicketClassFragment mFragment;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the three views
   * arrive already found and cast by the subclass.
   */
  protected ChooseTicketClassFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  /**
   * ChooseTicketClassFragmentBindingImpl stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setFragment(@Nullable ChooseTicketClassFragment fragment);

  @Nullable
  public ChooseTicketClassFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ChooseTicketClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is inflated for root; with attachToRoot false the parent only supplies layout
    // parameters and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseTicketClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ChooseTicketClassFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_ticket_class, root, attachToRoot, component);
  }

  @NonNull
  public static ChooseTicketClassFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChooseTicketClassFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return (ChooseTicketClassFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_choose_ticket_class, null, false, component);
  }

  public static ChooseTicketClassFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ChooseTicketClassFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of fragment_choose_ticket_class, because the binding
    // class is looked up by that layout id.
    return (ChooseTicketClassFragmentBinding)bind(component, view, R.layout.fragment_choose_ticket_class);
  }
}
