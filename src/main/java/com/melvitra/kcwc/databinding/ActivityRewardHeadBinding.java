/*
 * Exposes the nine views of the activity_reward_head layout as final fields and carries a
 * RewardHeadViewHolder through setHolder and getHolder. Each static inflate and bind method passes
 * R.layout.activity_reward_head to DataBindingUtil or ViewDataBinding and casts the result to this
 * type. The subclass supplies the views to the protected constructor and decides what setHolder
 * does with the holder.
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardHeadViewHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityRewardHeadBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final CustomTextView count;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView headDesIcon;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView itemsListIcon;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView topTip;

  @NonNull
  public final TextView topTip2;

  /**
   * Set by the subclass's setHolder and returned unchanged by getHolder; it is null until a holder
   * is set.
   */
  @Bindable
  protected RewardHeadViewHolder holder;

  /**
   * Views arrive by position, so the subclass must keep this order. Neighbours of the same type,
   * such as the three ImageViews or the last three TextViews, would still compile if swapped but
   * land in the wrong fields.
   */
  protected ActivityRewardHeadBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, View bg, CustomTextView count, TextView des, ImageView headDesIcon,
      ImageView headIcon, ImageView itemsListIcon, TextView money, TextView topTip,
      TextView topTip2) {
    super(bindingComponent, root, localFieldCount);
    this.bg = bg;
    this.count = count;
    this.des = des;
    this.headDesIcon = headDesIcon;
    this.headIcon = headIcon;
    this.itemsListIcon = itemsListIcon;
    this.money = money;
    this.topTip = topTip;
    this.topTip2 = topTip2;
  }

  public abstract void setHolder(@Nullable RewardHeadViewHolder holder);

  @Nullable
  public RewardHeadViewHolder getHolder() {
    return holder;
  }

  @NonNull
  public static ActivityRewardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRewardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the view is added to root before returning; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.<ActivityRewardHeadBinding>inflate(inflater, R.layout.activity_reward_head, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRewardHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRewardHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root returns detached and parent layout parameters declared on
    // the XML root are not applied.
    return DataBindingUtil.<ActivityRewardHeadBinding>inflate(inflater, R.layout.activity_reward_head, null, false, bindingComponent);
  }
  public static ActivityRewardHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRewardHeadBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view tree inflated from this layout instead of inflating a new one.
    return (ActivityRewardHeadBinding)bind(bindingComponent, view, R.layout.activity_reward_head);
  }
}
