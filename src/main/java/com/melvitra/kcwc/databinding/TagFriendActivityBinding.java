/*
 * Gives typed access to the single TextView of the tag_friend_activity layout, with no bindable
 * variables. Instances come only from the static inflate and bind factories. The shorter overloads
 * fill in the default DataBindingComponent, and inflate without a parent uses a null root that is
 * not attached. Each factory then hands the layout id to DataBindingUtil and casts the result
 * back.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class TagFriendActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView activityNameTv;

  /**
   * Subclasses pass the view already found in the inflated tree. activityNameTv is final, so it
   * cannot be swapped later.
   */
  protected TagFriendActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView activityNameTv) {
    super(bindingComponent, root, localFieldCount);
    this.activityNameTv = activityNameTv;
  }

  @NonNull
  public static TagFriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagFriendActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // If the view tree belongs to a different layout's binding, the cast fails with
    // ClassCastException.
    return (TagFriendActivityBinding)DataBindingUtil.inflate(inflater, R.layout.tag_friend_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TagFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TagFriendActivityBinding)DataBindingUtil.inflate(inflater, R.layout.tag_friend_activity, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was inflated from tag_friend_activity without binding, using the default
   * component.
   */
  public static TagFriendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TagFriendActivityBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (TagFriendActivityBinding)bind(bindingComponent, view, R.layout.tag_friend_activity);
  }
}
