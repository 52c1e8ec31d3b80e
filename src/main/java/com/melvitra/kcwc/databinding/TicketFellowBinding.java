/*
 * Declares the view fields and the activity variable of the activity_ticketfellow layout, plus
 * static methods that inflate or bind that layout into a concrete binding. Callers get instances
 * only through inflate or bind, which cast what DataBindingUtil returns. The subclass supplies
 * setActivity and the bind pass. The buttons field is itself a binding of an included layout, not
 * a plain view.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActivity;

public abstract class TicketFellowBinding extends ViewDataBinding {

  @NonNull
    public final TicketFellowButtonsBinding buttons;
  @NonNull
    public final RecyclerView recyclerView;
  @NonNull
    public final View titleBar;
  @Bindable
  protected TicketFellowActivity activity;

  protected TicketFellowBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , TicketFellowButtonsBinding buttons, RecyclerView recyclerView, View titleBar
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.buttons = buttons;
    // Registers the included layout's binding as a child of this binding.
    setContainedBinding(this.buttons);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
  public abstract void setActivity(@Nullable TicketFellowActivity activity);
  @Nullable
  public TicketFellowActivity getActivity() {
    return activity;
  }

  @NonNull
  public static TicketFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default, and each one ends in a full
    // version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TicketFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TicketFellowBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketfellow, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static TicketFellowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TicketFellowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false return a detached root that the caller must add to a
    // hierarchy.
    return (TicketFellowBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketfellow, null, false, bindingComponent);
  }
  public static TicketFellowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TicketFellowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view that is already inflated; the cast holds only if the view came from
    // activity_ticketfellow.
    return (TicketFellowBinding)bind(bindingComponent, view, R.layout.activity_ticketfellow);
  }
}
