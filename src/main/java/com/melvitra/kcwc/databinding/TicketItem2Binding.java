/*
 * Gives typed access to six views of the ticket_item2 layout, with no bindable variables: two
 * RelativeLayout containers, three TextViews and a plain View. Instances come only from the static
 * factories. The shorter overloads default the DataBindingComponent and, when no parent is given,
 * inflate detached. Each passes the ticket_item2 id to DataBindingUtil and casts back to this
 * type.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class TicketItem2Binding extends ViewDataBinding {
  @NonNull
  public final TextView moreIconView;

  @NonNull
  public final RelativeLayout moreLayout;

  /**
   * Typed as a plain View, so callers can use only View methods on it without their own cast.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView ticketId;

  @NonNull
  public final RelativeLayout ticketInfoLayout;

  /**
   * The six views arrive in alphabetical field order, not layout order, so a subclass must match
   * each argument to the right slot.
   */
  protected TicketItem2Binding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView moreIconView, RelativeLayout moreLayout, View split, TextView statusTv, TextView ticketId,
      RelativeLayout ticketInfoLayout) {
    super(bindingComponent, root, localFieldCount);
    this.moreIconView = moreIconView;
    this.moreLayout = moreLayout;
    this.split = split;
    this.statusTv = statusTv;
    this.ticketId = ticketId;
    this.ticketInfoLayout = ticketInfoLayout;
  }

  /**
   * With attachToRoot false the parent only supplies layout params; with true the inflated root is
   * added to it.
   */
  @NonNull
  public static TicketItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketItem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Throws ClassCastException if the layout maps to another binding class.
    return (TicketItem2Binding)DataBindingUtil.inflate(inflater, R.layout.ticket_item2, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TicketItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TicketItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TicketItem2Binding)DataBindingUtil.inflate(inflater, R.layout.ticket_item2, null, false, bindingComponent);
  }

  /**
   * For a view tree already inflated from ticket_item2, using the default component.
   */
  public static TicketItem2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TicketItem2Binding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TicketItem2Binding)bind(bindingComponent, view, R.layout.ticket_item2);
  }
}
