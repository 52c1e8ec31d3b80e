/*
 * Declares the view fields of the activity_ticketfellow_buttons layout and its ticketInfo
 * variable. The layout has four actions (phone, sms, msg and send), each with a touch area, an
 * icon and a text. Three dividers are stored alongside them, and phone, sms and msg each also have
 * a constraint Group. Static inflate and bind methods build the concrete binding through
 * DataBindingUtil. The constructor only stores the views the subclass hands in; click wiring and
 * setTicketInfo belong to the subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.manage.track.TicketFellowActionHolder;

public abstract class TicketFellowButtonsBinding extends ViewDataBinding {

  @NonNull
    public final View firstDivider;
  @NonNull
    public final View secondDivider;
  @NonNull
    public final View thirdDivider;
  /**
   * In the subclass, the touch areas are the views that receive click listeners, not the icons or
   * texts.
   */
  @NonNull
    public final View msgTouchArea;
  /**
   * The send action has no Group; only msg, phone and sms do.
   */
  @NonNull
    public final Group msgClickGroup;
  @NonNull
    public final ImageView msgIcon;
  @NonNull
    public final TextView msgText;
  @NonNull
    public final View phoneTouchArea;
  @NonNull
    public final Group phoneClickGroup;
  @NonNull
    public final ImageView phoneIcon;
  @NonNull
    public final TextView phoneText;
  @NonNull
    public final View sendTouchArea;
  @NonNull
    public final ImageView sendIcon;
  @NonNull
    public final TextView sendText;
  @NonNull
    public final View smsTouchArea;
  @NonNull
    public final Group smsClickGroup;
  @NonNull
    public final ImageView smsIcon;
  @NonNull
    public final TextView smsText;
  /**
   * The holder whose methods the subclass calls when a touch area is clicked. It may be null, in
   * which case clicks do nothing.
   */
  @Bindable
  protected TicketFellowActionHolder ticketInfo;

  protected TicketFellowButtonsBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
    , View firstDivider, View secondDivider, View thirdDivider, View msgTouchArea
    , Group msgClickGroup, ImageView msgIcon, TextView msgText, View phoneTouchArea
    , Group phoneClickGroup, ImageView phoneIcon, TextView phoneText, View sendTouchArea
    , ImageView sendIcon, TextView sendText, View smsTouchArea, Group smsClickGroup
    , ImageView smsIcon, TextView smsText
  ) {
    // The subclass passes 0 here, so no field is observed.
    super(bindingComponent, root_, localFieldCount);
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.msgTouchArea = msgTouchArea;
    this.msgClickGroup = msgClickGroup;
    this.msgIcon = msgIcon;
    this.msgText = msgText;
    this.phoneTouchArea = phoneTouchArea;
    this.phoneClickGroup = phoneClickGroup;
    this.phoneIcon = phoneIcon;
    this.phoneText = phoneText;
    this.sendTouchArea = sendTouchArea;
    this.sendIcon = sendIcon;
    this.sendText = sendText;
    this.smsTouchArea = smsTouchArea;
    this.smsClickGroup = smsClickGroup;
    this.smsIcon = smsIcon;
    this.smsText = smsText;
  }
  public abstract void setTicketInfo(@Nullable TicketFellowActionHolder ticketInfo);
  @Nullable
  public TicketFellowActionHolder getTicketInfo() {
    return ticketInfo;
  }

  @NonNull
  public static TicketFellowButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Without a component argument, DataBindingUtil's default component is used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TicketFellowButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (TicketFellowButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketfellow_buttons, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static TicketFellowButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TicketFellowButtonsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // A null parent and attachToRoot false give a root view that is not attached to anything.
    return (TicketFellowButtonsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_ticketfellow_buttons, null, false, bindingComponent);
  }
  public static TicketFellowButtonsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static TicketFellowButtonsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from activity_ticketfellow_buttons.
    return (TicketFellowButtonsBinding)bind(bindingComponent, view, R.layout.activity_ticketfellow_buttons);
  }
}
