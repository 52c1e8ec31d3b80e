/*
 * Declares the typed view holder for one day cell of the item_activity_home_day_7 layout: a day
 * TextView, an ImageView marker and a bindable ActivityHomeCalenderPolo named dayItem. The static
 * inflate and bind methods pass the layout id to DataBindingUtil. The object they return is a
 * concrete subclass such as ActivityHomeDayBindingImpl, which writes the item's day and selection
 * state into the two views.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityHomeCalenderPolo;

public abstract class ActivityHomeDayBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayText;

  @NonNull
  public final ImageView dayMark;

  /**
   * Current day item, null until setDayItem is called; getDayItem returns the same reference.
   */
  @Bindable
  protected ActivityHomeCalenderPolo dayItem;

  /**
   * Only the two bound views are exposed here; the root layout is held privately by the subclass.
   */
  protected ActivityHomeDayBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView dayText, ImageView dayMark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayText = dayText;
    this.dayMark = dayMark;
  }

  /**
   * Implementations store the item and schedule a rebind; in ActivityHomeDayBindingImpl a null
   * item clears the day text.
   */
  public abstract void setDayItem(@Nullable ActivityHomeCalenderPolo dayItem);

  @Nullable
  public ActivityHomeCalenderPolo getDayItem() {
    return dayItem;
  }

  @NonNull
  public static ActivityHomeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument form lets the caller choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root is used only for layout parameters.
    return DataBindingUtil.<ActivityHomeDayBinding>inflate(inflater, R.layout.item_activity_home_day_7, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached with no parent; the caller adds getRoot() to a container.
    return DataBindingUtil.<ActivityHomeDayBinding>inflate(inflater, R.layout.item_activity_home_day_7, null, false, component);
  }

  public static ActivityHomeDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeDayBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Creates the binding for an already inflated view of this layout and casts it to this type.
    return (ActivityHomeDayBinding)bind(component, view, R.layout.item_activity_home_day_7);
  }
}
