/*
 * Holds two view references for the fragment_prize_forward_time_select_pop layout and a bindable
 * PrizeTimeSelectViewHolder. Static factories inflate the layout or bind an existing tree through
 * DataBindingUtil. The concrete subclass fills both fields in its constructor and only stores the
 * presenter, so no view is updated from it.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.detail.PrizeTimeSelectViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class TimeSelectPopBinding extends ViewDataBinding {
  /**
   * Assigned once from subclass slot 1 and exposed as a CustomTextView, so callers need no cast.
   */
  @NonNull
  public final CustomTextView timeClassContent;

  @NonNull
  public final TextView timeClassTitle;

  /**
   * Null until setPresenter is called; the subclass stores it without scheduling a rebind.
   */
  @Bindable
  protected PrizeTimeSelectViewHolder presenter;

  protected TimeSelectPopBinding(DataBindingComponent bindingComponent, View root, int localFieldId,
      CustomTextView timeClassContent, TextView timeClassTitle) {
    // The subclass passes 0 as localFieldId, so no observable fields are tracked.
    super(bindingComponent, root, localFieldId);
    this.timeClassContent = timeClassContent;
    this.timeClassTitle = timeClassTitle;
  }

  public abstract void setPresenter(@Nullable PrizeTimeSelectViewHolder presenter);

  @Nullable
  public PrizeTimeSelectViewHolder getPresenter() {
    return presenter;
  }

  @NonNull
  public static TimeSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil chooses the binding class from this layout id, which makes the cast hold.
    return ((TimeSelectPopBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_time_select_pop, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static TimeSelectPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TimeSelectPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with a null parent; the caller adds the root view to a container itself.
    return ((TimeSelectPopBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_prize_forward_time_select_pop, null, false, bindingComponent));
  }

  public static TimeSelectPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TimeSelectPopBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds to a tree already inflated from this layout, using the given component.
    return (TimeSelectPopBinding)bind(bindingComponent, view, R.layout.fragment_prize_forward_time_select_pop);
  }
}
