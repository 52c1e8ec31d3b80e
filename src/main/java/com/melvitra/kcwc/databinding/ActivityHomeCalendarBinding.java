/*
 * Declares the typed view holder for the item_activity_home_canender layout: eleven non-null view
 * references plus one bindable calendarBean variable. Callers get an instance through one of the
 * static inflate or bind methods, each of which passes this layout id to DataBindingUtil. Since
 * the class is abstract, the object returned is always a concrete subclass such as
 * ActivityHomeCalendarBindingImpl, which fills the view fields and pushes bean values into them.
 * The view fields are final and set once in the constructor, so only calendarBean changes over the
 * instance's life, through the abstract setter.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityHomeModel;

public abstract class ActivityHomeCalendarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView holdText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView signText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RelativeLayout monthContainer;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView yearText;

  @Bindable
  protected ActivityHomeModel.ActivityCalendarBean calendarBean;

  /**
   * Receives views already looked up by the subclass, in this fixed parameter order; swapping two
   * arguments of the same type would compile but wire the wrong view. _localFieldCount is passed
   * straight to ViewDataBinding.
   */
  protected ActivityHomeCalendarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout titleLayout, TextView holdText, ImageView logoImage,
      TextView signText, TextView timeText, TextView titleText, TextView monthText,
      RelativeLayout monthContainer, LinearLayout rightLayout, TextView yearText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.holdText = holdText;
    this.logoImage = logoImage;
    this.signText = signText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.monthText = monthText;
    this.monthContainer = monthContainer;
    this.rightLayout = rightLayout;
    this.yearText = yearText;
  }

  /**
   * Implementations store the bean and schedule a rebind; a null bean is accepted.
   */
  public abstract void setCalendarBean(@Nullable ActivityHomeModel.ActivityCalendarBean calendarBean);

  @Nullable
  public ActivityHomeModel.ActivityCalendarBean getCalendarBean() {
    return calendarBean;
  }

  @NonNull
  public static ActivityHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, so a specific component can only be
    // supplied through the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; the type argument only casts the result.
    return DataBindingUtil.<ActivityHomeCalendarBinding>inflate(inflater, R.layout.item_activity_home_canender, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return DataBindingUtil.<ActivityHomeCalendarBinding>inflate(inflater, R.layout.item_activity_home_canender, null, false, component);
  }

  public static ActivityHomeCalendarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeCalendarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The layout id tells the binding machinery which binding to create for an already inflated
    // view; the result is cast down to this type.
    return (ActivityHomeCalendarBinding)bind(component, view, R.layout.item_activity_home_canender);
  }
}
