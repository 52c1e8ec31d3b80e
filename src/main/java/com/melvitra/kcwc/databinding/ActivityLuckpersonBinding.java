/*
 * Binds the activity_luckperson layout, exposing its RecyclerView and holding a LuckpersonActivity
 * reference as a bindable variable. The concrete subclass implements the abstract setActivity, and
 * getActivity reads the stored reference. The static inflate and bind overloads create or wrap the
 * binding, using DataBindingUtil's default component unless one is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.friend.carplay.roadbook.detail.LuckpersonActivity;

public abstract class ActivityLuckpersonBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView luckmoreList;

  /**
   * Null until setActivity is called. getActivity returns whatever was last set, including null.
   */
  @Bindable
  protected LuckpersonActivity activity;

  protected ActivityLuckpersonBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView luckmoreList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.luckmoreList = luckmoreList;
  }

  /**
   * Implemented in the concrete binding, which stores the value in activity.
   */
  public abstract void setActivity(@Nullable LuckpersonActivity activity);

  @Nullable
  public LuckpersonActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityLuckpersonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLuckpersonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable DataBindingComponent bindingComponent) {
    // Shared end of the root-taking overloads; the layout id and the cast fix the binding type.
    return (ActivityLuckpersonBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_luckperson, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLuckpersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLuckpersonBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller places the returned root.
    return (ActivityLuckpersonBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_luckperson, null, false, bindingComponent);
  }

  public static ActivityLuckpersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLuckpersonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from activity_luckperson and casts the result to this type.
    return (ActivityLuckpersonBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_luckperson);
  }
}
