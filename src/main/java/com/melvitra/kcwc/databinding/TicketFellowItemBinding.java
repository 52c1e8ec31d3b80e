/*
 * Declares the view fields and the holder variable of the activity_ticketfellow_item layout, with
 * static inflate and bind methods that build the concrete binding through DataBindingUtil. The
 * layout has two parallel sets of views prefixed user and my. Each set has a background view, a
 * Group, a name text and a binding of an included head-icon layout. Both sets share title,
 * message, number and tip views and two guidelines. The constructor stores the views it is given
 * and registers both head-icon bindings as children of this binding.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.manage.track.TFItemViewHolder;

public abstract class TicketFellowItemBinding extends ViewDataBinding {

  @NonNull
    public final Guideline leftLine;
  @NonNull
    public final TextView msgContent;
  @NonNull
    public final TextView msgTitle;
  @NonNull
    public final View myBg;
  @NonNull
    public final Group myGroup;
  /**
   * A full child binding rather than a view, so its views and state are reached through it.
   */
  @NonNull
    public final UserHeadIconBinding myHeadIcon;
  @NonNull
    public final TextView myName;
  @NonNull
    public final TextView number;
  @NonNull
    public final View numberBottom;
  @NonNull
    public final Guideline rightLine;
  @NonNull
    public final View timeBottom;
  @NonNull
    public final TextView tip;
  @NonNull
    public final View titleDiv;
  @NonNull
    public final View titleTop;
  @NonNull
    public final View userBg;
  @NonNull
    public final Group userGroup;
  /**
   * A second, separate binding of the same included layout as myHeadIcon.
   */
  @NonNull
    public final UserHeadIconBinding userHeadIcon;
  @NonNull
    public final TextView userName;
  /**
   * The subclass's setHolder only stores this value; its bind pass never reads it.
   */
  @Bindable
  protected TFItemViewHolder holder;

  protected TicketFellowItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , Guideline leftLine, TextView msgContent, TextView msgTitle, View myBg
    , Group myGroup, UserHeadIconBinding myHeadIcon, TextView myName, TextView number
    , View numberBottom, Guideline rightLine, View timeBottom, TextView tip
    , View titleDiv, View titleTop, View userBg, Group userGroup
    , UserHeadIconBinding userHeadIcon, TextView userName
  ) {
    super(bindingComponent, root_, localFieldCount);
    this.leftLine = leftLine;
    this.msgContent = msgContent;
    this.msgTitle = msgTitle;
    this.myBg = myBg;
    this.myGroup = myGroup;
    this.myHeadIcon = myHeadIcon;
    // Each included binding is registered right after its field is assigned. The other views are
    // simply stored as passed.
    setContainedBinding(this.myHeadIcon);
    this.myName = myName;
    this.number = number;
    this.numberBottom = numberBottom;
    this.rightLine = rightLine;
    this.timeBottom = timeBottom;
    this.tip = tip;
    this.titleDiv = titleDiv;
    this.titleTop = titleTop;
    this.userBg = userBg;
    this.userGroup = userGroup;
    this.userHeadIcon = userHeadIcon;
    setContainedBinding(this.userHeadIcon);
    this.userName = userName;
  }
  public abstract void setHolder(@Nullable TFItemViewHolder holder);
  @Nullable
  public TFItemViewHolder getHolder() {
    return holder;
  }

  @NonNull
  public static TicketFellowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TicketFellowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TicketFellowItemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketfellow_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static TicketFellowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TicketFellowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // The returned root has no parent and is not attached.
    return (TicketFellowItemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketfellow_item, null, false, bindingComponent);
  }
  public static TicketFellowItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TicketFellowItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_ticketfellow_item.
    return (TicketFellowItemBinding)bind(bindingComponent, view, R.layout.activity_ticketfellow_item);
  }
}
