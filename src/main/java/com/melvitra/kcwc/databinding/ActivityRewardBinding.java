/*
 * Exposes the views of the activity_reward layout as final fields and holds the RewardDesActivity
 * that their clicks are forwarded to. Each static inflate and bind method passes
 * R.layout.activity_reward to DataBindingUtil or ViewDataBinding and casts the result to this
 * type. The subclass fills the fields through the protected constructor and implements
 * setActivity.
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
import android.widget.ImageButton;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.reward.RewardDesActivity;

public abstract class ActivityRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final BGARefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageButton backButton;

  /**
   * Read by getActivity and by the subclass when a click arrives. It is null until setActivity is
   * called, and being bindable lets the setter report changes through notifyPropertyChanged.
   */
  @Bindable
  protected RewardDesActivity activity;

  /**
   * Takes views already found in the inflated hierarchy, and each final field is assigned exactly
   * once here. localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityRewardBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView titleView, BGARefreshLayout refreshLayout,
      RecyclerView recyclerView, ImageButton backButton) {
    super(bindingComponent, root, localFieldCount);
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.backButton = backButton;
  }

  public abstract void setActivity(@Nullable RewardDesActivity activity);

  @Nullable
  public RewardDesActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRewardBinding>inflate(inflater, R.layout.activity_reward, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and parent
    // layout parameters declared on the XML root are not applied.
    return DataBindingUtil.<ActivityRewardBinding>inflate(inflater, R.layout.activity_reward, null, false, bindingComponent);
  }
  public static ActivityRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRewardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view tree already inflated from this layout instead of inflating a new one; the cast
    // relies on the library building the binding for R.layout.activity_reward.
    return (ActivityRewardBinding)bind(bindingComponent, view, R.layout.activity_reward);
  }
}
