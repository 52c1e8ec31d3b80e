/*
 * Holds typed references to the four views of the user_head_icon layout and two bindable
 * variables: the avatar bean to display and a UserHeadViewHolder. Callers obtain an instance
 * through the inflate overloads or bind, then supply data through setAvatarData or its alias
 * render. The subclass implements both setters and decides which of them triggers a rebind. The
 * getters only return the stored fields.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.me.view.UserHeadViewHolder;

public abstract class UserHeadIconBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final SimpleDraweeView picture;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView msgCount;

  /**
   * The bean currently shown. It is null until set, and a null value is passed through to the
   * subclass as is.
   */
  @Bindable
  protected UserHeadViewHolder.UserHeadViewBean mAvatarData;

  /**
   * Nothing in this class reads the holder apart from getViewHolder.
   */
  @Bindable
  protected UserHeadViewHolder mViewHolder;

  protected UserHeadIconBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, SimpleDraweeView picture, ImageView vipIcon, TextView msgCount) {
    super( _bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.picture = picture;
    this.vipIcon = vipIcon;
    this.msgCount = msgCount;
  }

  public abstract void setAvatarData(@Nullable UserHeadViewHolder.UserHeadViewBean avatarData);

  /**
   * Shows the bean on this head icon; same as setAvatarData.
   */
  public void render(@Nullable UserHeadViewHolder.UserHeadViewBean avatarData) {
    // Delegates directly, so any flag or rebind behaviour comes from the subclass's setAvatarData.
    setAvatarData(avatarData);
  }

  @Nullable
  public UserHeadViewHolder.UserHeadViewBean getAvatarData() {
    return mAvatarData;
  }

  /**
   * Abstract so the subclass decides whether a new holder schedules a rebind.
   */
  public abstract void setViewHolder(@Nullable UserHeadViewHolder viewHolder);

  @Nullable
  public UserHeadViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static UserHeadIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHeadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Returns the user_head_icon binding. With attachToRoot true, the inflated view is added to
    // root.
    return (UserHeadIconBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.user_head_icon, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserHeadIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserHeadIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: the caller adds the returned root to a parent.
    return (UserHeadIconBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.user_head_icon, null, false, bindingComponent);
  }

  public static UserHeadIconBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserHeadIconBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of a user_head_icon layout, since that layout id chooses the
    // binding class.
    return (UserHeadIconBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.user_head_icon);
  }
}
