/*
 * Declares the typed view holder for the item_activity_info_wanderful layout: a SimpleDraweeView
 * cover, a play ImageView and a bindable ActivityInfoL4Feed named feed. Callers get an instance
 * through the static inflate or bind methods, which pass the layout id to DataBindingUtil. The
 * object returned is a concrete subclass such as ActivityInfoWanderfulBindingImpl. The two view
 * fields are fixed after construction, and feed is the only state that changes.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.ActivityInfoL4Feed;

public abstract class ActivityInfoWanderfulBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @NonNull
  public final ImageView playIcon;

  /**
   * Last feed passed to setFeed, null until then; getFeed returns it as stored.
   */
  @Bindable
  protected ActivityInfoL4Feed feed;

  /**
   * Receives the cover and play views from the subclass, in that order.
   */
  protected ActivityInfoWanderfulBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView coverImage, ImageView playIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.playIcon = playIcon;
  }

  /**
   * Implementations store the given feed; a null feed is accepted.
   */
  public abstract void setFeed(@Nullable ActivityInfoL4Feed feed);

  @Nullable
  public ActivityInfoL4Feed getFeed() {
    return feed;
  }

  @NonNull
  public static ActivityInfoWanderfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the four-argument overload accepts a specific one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoWanderfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only lends layout parameters and the view is not added to
    // it.
    return DataBindingUtil.<ActivityInfoWanderfulBinding>inflate(inflater, R.layout.item_activity_info_wanderful, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoWanderfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInfoWanderfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller adds getRoot() to a container.
    return DataBindingUtil.<ActivityInfoWanderfulBinding>inflate(inflater, R.layout.item_activity_info_wanderful, null, false, component);
  }

  public static ActivityInfoWanderfulBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInfoWanderfulBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing view of this layout and casts the result to this type.
    return (ActivityInfoWanderfulBinding)bind(component, view, R.layout.item_activity_info_wanderful);
  }
}
