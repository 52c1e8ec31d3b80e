/*
 * Declares the typed binding for the item_activity_recommend layout. It holds final references to
 * seven views and a bindable activityInfo model, and leaves setActivityInfo to a subclass that
 * writes the model into those views. The static inflate overloads create the view tree through
 * DataBindingUtil and return the binding built for that layout id. The bind overloads wrap a view
 * tree that is already inflated. Overloads without a DataBindingComponent fall back to
 * DataBindingUtil's default component.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4ActivityLlist;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class ItemActivityRecommendBinding extends ViewDataBinding {

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final FrameLayout coverLayout;

  @NonNull
  public final TextView holdText;

  @NonNull
  public final OvalImageView coverImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Last model passed to setActivityInfo; it is null until one is set, and getActivityInfo returns
   * it unchanged.
   */
  @Bindable
  protected ActivityInfoL4ActivityLlist activityInfo;

  /**
   * localFieldCount tells the base class how many observable fields the subclass tracks. The views
   * are stored in exactly this parameter order, and several parameters share the TextView type, so
   * a subclass that swaps two of them still compiles but fills the wrong fields.
   */
  protected ItemActivityRecommendBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView buttonText, FrameLayout coverLayout, TextView holdText, OvalImageView coverImage,
      TextView likeText, TextView timeText, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.buttonText = buttonText;
    this.coverLayout = coverLayout;
    this.holdText = holdText;
    this.coverImage = coverImage;
    this.likeText = likeText;
    this.timeText = timeText;
    this.titleText = titleText;
  }
  /**
   * The parameter may be null; implementations store it and decide whether and how a rebind
   * follows.
   */
  public abstract void setActivityInfo(@Nullable ActivityInfoL4ActivityLlist ActivityInfoL4ActivityLlist);
  @Nullable
  public ActivityInfoL4ActivityLlist getActivityInfo() {
    return activityInfo;
  }
  @NonNull
  public static ItemActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters. The cast relies on the binding the library returns for
    // R.layout.item_activity_recommend.
    return (ItemActivityRecommendBinding)DataBindingUtil.inflate(inflater, R.layout.item_activity_recommend, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemActivityRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemActivityRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return (ItemActivityRecommendBinding)DataBindingUtil.inflate(inflater, R.layout.item_activity_recommend, null, false, bindingComponent);
  }
  public static ItemActivityRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemActivityRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view instead of inflating; the view must be the root of an
    // item_activity_recommend tree for the cast to hold.
    return (ItemActivityRecommendBinding)bind(bindingComponent, view, R.layout.item_activity_recommend);
  }
}
