/*
 * Gives typed access to the four views with ids in the item_discover_friend_ad layout: an
 * OvalImageView, a RelativeLayout and two TextViews. The inflate overloads build the tree from
 * that layout, and the bind overloads wrap an existing root of it. Each path reaches the
 * data-binding mapper, which creates the concrete subclass. That subclass fills the final view
 * fields once through the protected constructor.
 */
package com.melvitra.kcwc.databinding;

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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class DiscoverFriendAdBinding extends ViewDataBinding {
  // view holders
  @NonNull
  public final OvalImageView avatarOval;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView nameView;

  /**
   * Arguments go in the order avatar, date, head, name. The two TextViews share a type, so passing
   * them swapped compiles yet puts the date view in nameView.
   */
  protected DiscoverFriendAdBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      OvalImageView avatarOval, TextView dateView, RelativeLayout headLayout, TextView nameView) {
    super(bindingComponent, root, localFieldCount);
    this.avatarOval = avatarOval;
    this.dateView = dateView;
    this.headLayout = headLayout;
    this.nameView = nameView;
  }

  @NonNull
  public static DiscoverFriendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_ad, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DiscoverFriendAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and attachToRoot false, the root is returned detached. Its layout_ attributes
    // are not turned into layout params until it is added to a parent.
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_ad, null, false, bindingComponent);
  }

  public static DiscoverFriendAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFriendAdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (DiscoverFriendAdBinding)bind(bindingComponent, view, R.layout.item_discover_friend_ad);
  }
}
