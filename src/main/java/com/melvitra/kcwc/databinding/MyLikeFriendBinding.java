/*
 * Declares the typed views of the item_my_like_friend layout, its bindable user info, and the
 * factories that inflate the layout or wrap a view already inflated. Each factory reaches
 * DataBindingUtil with R.layout.item_my_like_friend, filling in the default component when none is
 * given. The subclass's setUserInfo stores the value and schedules a rebind that fills the age,
 * location and nickname texts. getUserInfo returns the last stored value, or null if nothing has
 * been set.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.mvp.model.AttentionDataModel;
import com.melvitra.kcwc.view.RoundRatioImageView;

public abstract class MyLikeFriendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RoundRatioImageView avatarImage;
  @NonNull
  public final TextView ageText;
  @NonNull
  public final TextView locationText;
  @NonNull
  public final TextView nicknameText;
  @Bindable
  protected AttentionDataModel.UserInfo userInfo;

  protected MyLikeFriendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, RoundRatioImageView avatarImage,
      TextView ageText, TextView locationText, TextView nicknameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.ageText = ageText;
    this.locationText = locationText;
    this.nicknameText = nicknameText;
  }

  /**
   * Null is allowed. The subclass then shows age "0" and builds the location text from two nulls.
   */
  public abstract void setUserInfo(@Nullable AttentionDataModel.UserInfo userInfo);

  @Nullable
  public AttentionDataModel.UserInfo getUserInfo() {
    return userInfo;
  }

  @NonNull
  public static MyLikeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLikeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is false, the root supplies only layout params, and the caller attaches the
    // view.
    return (MyLikeFriendBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_like_friend, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MyLikeFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyLikeFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so container layout params are absent until the view is added.
    return (MyLikeFriendBinding)DataBindingUtil.inflate(inflater, R.layout.item_my_like_friend, null, false, bindingComponent);
  }

  public static MyLikeFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MyLikeFriendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing item_my_like_friend view. The cast assumes the view came from that layout.
    return (MyLikeFriendBinding)bind(bindingComponent, view, R.layout.item_my_like_friend);
  }
}
