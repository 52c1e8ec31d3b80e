/*
 * Holds typed references to the views of the fragment_prize_forward_time_select layout and one
 * bindable PrizeTimeSelectViewHolder. Static factories inflate the layout or bind an existing view
 * tree through DataBindingUtil. The concrete subclass fills the final fields in its constructor
 * and routes clicks on five of these views to the presenter.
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
import com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class TimeSelectBinding extends ViewDataBinding {
  /**
   * Each field is assigned once from the subclass's slot array. The slot index, not the field
   * name, decides which layout view a field holds, so check the subclass before relying on a name.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final CustomTextView timeClassContent;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ImageView startArrow;

  @NonNull
  public final View zhi;

  @NonNull
  public final CustomTextView confirmButton;

  @NonNull
  public final TextView endArrow;

  @NonNull
  public final ImageView weekArrow;

  /**
   * A constraint Group, so changing its visibility toggles all the views it references together;
   * weekGroup below works the same way.
   */
  @NonNull
  public final Group timeGroup;

  @NonNull
  public final TextView weekLabel;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final Group weekGroup;

  @NonNull
  public final TextView weekContent;

  /**
   * Receives the click actions. It stays null until setPresenter is called, and clicks while it is
   * null do nothing.
   */
  @Bindable
  protected PrizeTimeSelectViewHolder presenter;

  protected TimeSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldId, TextView title,
      ImageView icon, View divider, TextView startTime, TextView endTime,
      CustomTextView timeClassContent, TextView timeLabel, ImageView startArrow, View zhi,
      CustomTextView confirmButton, TextView endArrow, ImageView weekArrow, Group timeGroup,
      TextView weekLabel, TextView weekText, Group weekGroup, TextView weekContent) {
    // The subclass passes 0 as localFieldId, so no observable fields are tracked.
    super(bindingComponent, root, localFieldId);
    this.title = title;
    this.icon = icon;
    this.divider = divider;
    this.startTime = startTime;
    this.endTime = endTime;
    this.timeClassContent = timeClassContent;
    this.timeLabel = timeLabel;
    this.startArrow = startArrow;
    this.zhi = zhi;
    this.confirmButton = confirmButton;
    this.endArrow = endArrow;
    this.weekArrow = weekArrow;
    this.timeGroup = timeGroup;
    this.weekLabel = weekLabel;
    this.weekText = weekText;
    this.weekGroup = weekGroup;
    this.weekContent = weekContent;
  }

  /**
   * The subclass stores the presenter, sets its dirty bit and requests a rebind; null is accepted.
   */
  public abstract void setPresenter(@Nullable PrizeTimeSelectViewHolder presenter);

  @Nullable
  public PrizeTimeSelectViewHolder getPresenter() {
    return presenter;
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so its binding adapters apply exactly as in the other factories.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil picks the binding class registered for this layout id, which is why the cast
    // holds.
    return ((TimeSelectBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_time_select, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attaching, the root's layout params are not resolved against a
    // container, and the caller must add the view itself.
    return ((TimeSelectBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_time_select, null, false, bindingComponent));
  }

  public static TimeSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimeSelectBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Builds the binding for a tree already inflated from this layout.
    return (TimeSelectBinding)bind(bindingComponent, view, R.layout.fragment_prize_forward_time_select);
  }
}
