/*
 * Typed binding for the top-level user info layout, which nests four other layouts. It exposes
 * each nested layout's binding and a RecyclerView, plus two bindable variables, userInfoFragment
 * and activityItem. The constructor registers each nested binding with this one, so their
 * rebinding runs through this parent. The static inflate and bind overloads create or attach the
 * tree through DataBindingUtil, using the default component when none is given.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.UserInfoNewFragment;
import com.melvitra.kcwc.me.userpage.information.view.PersonalInfoViewHolder;

public abstract class UserInfoNewBinding extends ViewDataBinding {
  /**
   * qunBinding holds a FragmentUserInfoNewActivitysBinding, while activitysBinding below holds a
   * QunBinding. The subclass fills them from slots 4 and 3.
   */
  @NonNull
  public final FragmentUserInfoNewActivitysBinding qunBinding;

  @NonNull
  public final UserInfoNewAuthAndSignBinding authAndSignBinding;

  @NonNull
  public final UserInfoNewInfoBinding infoBinding;

  @NonNull
  public final QunBinding activitysBinding;

  @NonNull
  public final RecyclerView recyclerView;

  protected UserInfoNewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      FragmentUserInfoNewActivitysBinding qunBinding,
      UserInfoNewAuthAndSignBinding authAndSignBinding, UserInfoNewInfoBinding infoBinding,
      QunBinding activitysBinding, RecyclerView recyclerView) {
    // localFieldCount tells the base class how many observed slots to keep. The subclass passes 4,
    // one per nested binding.
    super(bindingComponent, root, localFieldCount);
    this.qunBinding = qunBinding;
    // Marks this binding as the container of the nested one, so the nested binding's rebind
    // requests are routed through this binding; each of the four gets the same call.
    setContainedBinding(this.qunBinding);
    this.authAndSignBinding = authAndSignBinding;
    setContainedBinding(this.authAndSignBinding);
    this.infoBinding = infoBinding;
    setContainedBinding(this.infoBinding);
    this.activitysBinding = activitysBinding;
    setContainedBinding(this.activitysBinding);
    this.recyclerView = recyclerView;
  }

  /**
   * Both abstract setters are implemented in the subclass. Each getter returns the protected field
   * its setter writes, null included.
   */
  public abstract void setUserInfoFragment(@Nullable UserInfoNewFragment userInfoFragment);

  @Nullable
  public UserInfoNewFragment getUserInfoFragment() {
    return userInfoFragment;
  }

  @Bindable
  @Nullable
  protected UserInfoNewFragment userInfoFragment;

  public abstract void setActivityItem(@Nullable PersonalInfoViewHolder activityItem);

  @Nullable
  public PersonalInfoViewHolder getActivityItem() {
    return activityItem;
  }

  @Bindable
  @Nullable
  protected PersonalInfoViewHolder activityItem;

  @NonNull
  public static UserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates fragment_user_info_new; DataBindingUtil chooses the concrete class for that layout
    // id, and the cast assumes it is a UserInfoNewBinding.
    return (UserInfoNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent and a false attach flag mean the root comes back detached.
    return (UserInfoNewBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new, null, false, bindingComponent);
  }

  public static UserInfoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoNewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (UserInfoNewBinding)bind(bindingComponent, view, R.layout.fragment_user_info_new);
  }
}
