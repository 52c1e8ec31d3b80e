/*
 * Gives typed access to the nine views with ids in the item_discover_friend_activity layout, and
 * offers two ways to get a binding. The inflate overloads build the view tree from that layout.
 * The bind overloads wrap a view already inflated from it. The shorter forms fall back to
 * DataBindingUtil's default component. Both routes go through the data-binding mapper, which
 * constructs the concrete subclass. That subclass finds each view and passes it to the protected
 * constructor, which stores it in a final field that does not change afterwards.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.OvalImageView;

public abstract class DiscoverFriendActivityBinding extends ViewDataBinding {
  // view holders
  @NonNull
  public final OvalImageView avatarOval;

  @NonNull
  public final TextView creatorNameView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final SimpleDraweeView discoverLogo;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final LinearLayout recruitListLayout;

  @NonNull
  public final LinearLayout recruitLayout;

  /**
   * Subclasses must pass the views in exactly this parameter order, which does not follow their
   * order in the layout. Swapping two arguments of the same type, such as the two LinearLayouts or
   * any of the four TextViews, still compiles but binds the wrong view to the field.
   */
  protected DiscoverFriendActivityBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      OvalImageView avatarOval, TextView creatorNameView, TextView dateView, SimpleDraweeView discoverLogo,
      RelativeLayout headLayout, TextView infoView, TextView nameView, LinearLayout recruitListLayout,
      LinearLayout recruitLayout) {
    super(bindingComponent, root, localFieldCount);
    this.avatarOval = avatarOval;
    this.creatorNameView = creatorNameView;
    this.dateView = dateView;
    this.discoverLogo = discoverLogo;
    this.headLayout = headLayout;
    this.infoView = infoView;
    this.nameView = nameView;
    this.recruitListLayout = recruitListLayout;
    this.recruitLayout = recruitLayout;
  }

  @NonNull
  public static DiscoverFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the new root is added to the given parent. When it is false the
    // parent only supplies layout params for the root.
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DiscoverFriendActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DiscoverFriendActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.item_discover_friend_activity, null, false, bindingComponent);
  }

  public static DiscoverFriendActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFriendActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated item_discover_friend_activity layout, and the
    // mapper's result is cast to this type.
    return (DiscoverFriendActivityBinding)bind(bindingComponent, view, R.layout.item_discover_friend_activity);
  }
}
