/*
 * Declares the typed view holder for the item_activity_home_city layout: eight non-null view
 * references and one bindable ActivityModel named activity. The static inflate and bind methods
 * hand the layout id to DataBindingUtil. Because this class is abstract, the object returned is a
 * concrete subclass such as ActivityHomeCityBindingImpl, which looks the views up and copies model
 * fields into them. The view fields are assigned once in the constructor; only activity changes
 * later, through setActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityModel;

public abstract class ActivityHomeCityBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView sceneText;

  @NonNull
  public final TextView placeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final RelativeLayout coverFrame;

  /**
   * Last model passed to setActivity, null until one is set; getActivity returns this reference as
   * stored.
   */
  @Bindable
  protected ActivityModel activity;

  /**
   * The subclass supplies the views in this exact order, matching the assignments below; swapping
   * two TextView arguments would compile but wire the wrong view.
   */
  protected ActivityHomeCityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView dateText, TextView sceneText, TextView placeText,
      TextView statusText, RelativeLayout statusLayout, SimpleDraweeView coverImage,
      RelativeLayout coverFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.dateText = dateText;
    this.sceneText = sceneText;
    this.placeText = placeText;
    this.statusText = statusText;
    this.statusLayout = statusLayout;
    this.coverImage = coverImage;
    this.coverFrame = coverFrame;
  }

  /**
   * Implementations store the model and schedule a rebind; a null model is accepted.
   */
  public abstract void setActivity(@Nullable ActivityModel activity);

  @Nullable
  public ActivityModel getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; use the four-argument overload to bind with a specific
    // DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot decides whether the inflated view is added to root; either way the result is
    // the binding, and the view is reached through getRoot.
    return DataBindingUtil.<ActivityHomeCityBinding>inflate(inflater, R.layout.item_activity_home_city, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHomeCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return DataBindingUtil.<ActivityHomeCityBinding>inflate(inflater, R.layout.item_activity_home_city, null, false, component);
  }

  public static ActivityHomeCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityHomeCityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view inflated from item_activity_home_city; the layout id selects the
    // binding and the result is cast to this class.
    return (ActivityHomeCityBinding)bind(component, view, R.layout.item_activity_home_city);
  }
}
