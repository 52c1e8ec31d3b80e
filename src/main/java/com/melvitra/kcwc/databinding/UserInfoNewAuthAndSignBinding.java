/*
 * Declares the typed binding for the auth-and-sign layout: the four views found in
 * fragment_user_info_new_auth_and_sign and one bindable VipInfoHolder variable, authItem. The
 * static inflate overloads build the view tree through DataBindingUtil, and the bind overloads
 * attach to a tree that already exists. Both return the concrete subclass that DataBindingUtil
 * picks for the layout, cast to this type. Overloads called without a DataBindingComponent fall
 * back to DataBindingUtil.getDefaultComponent().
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
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.userpage.information.view.VipInfoHolder;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class UserInfoNewAuthAndSignBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView bg;

  @NonNull
  public final TextView orgSale;

  @NonNull
  public final TextView signContent;

  @NonNull
  public final TextView signTitle;

  /**
   * Called by the concrete subclass once it has located each view. localFieldCount is the number
   * of observed slots the base class tracks, and the subclass passes 0.
   */
  protected UserInfoNewAuthAndSignBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CustomTextView bg, TextView orgSale, TextView signContent,
      TextView signTitle) {
    super(bindingComponent, root, localFieldCount);
    this.bg = bg;
    this.orgSale = orgSale;
    this.signContent = signContent;
    this.signTitle = signTitle;
  }

  /**
   * The subclass implements this setter, and getAuthItem returns the protected field that the
   * setter writes.
   */
  public abstract void setAuthItem(@Nullable VipInfoHolder authItem);

  @Nullable
  public VipInfoHolder getAuthItem() {
    return authItem;
  }

  @Bindable
  @Nullable
  protected VipInfoHolder authItem;

  @NonNull
  public static UserInfoNewAuthAndSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewAuthAndSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (UserInfoNewAuthAndSignBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_auth_and_sign, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoNewAuthAndSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewAuthAndSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes a null parent and false, so the root comes back detached and without layout params
    // from any container.
    return (UserInfoNewAuthAndSignBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_auth_and_sign, null, false, bindingComponent);
  }

  public static UserInfoNewAuthAndSignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoNewAuthAndSignBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root inflated from this layout id for the cast to this binding type to
    // hold.
    return (UserInfoNewAuthAndSignBinding)bind(bindingComponent, view, R.layout.fragment_user_info_new_auth_and_sign);
  }
}
