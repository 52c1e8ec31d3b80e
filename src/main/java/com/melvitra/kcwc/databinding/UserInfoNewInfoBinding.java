/*
 * Typed binding for the info layout. It holds ten views from fragment_user_info_new_info, nine
 * TextViews and a divider View, plus one bindable DetailInfoHolder variable, infoItem. The
 * concrete subclass locates the views and passes them to the constructor. The static inflate
 * overloads create the tree and the bind overloads attach to one already inflated, using the
 * default DataBindingComponent when none is supplied.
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
import com.melvitra.kcwc.me.userpage.information.view.DetailInfoHolder;

public abstract class UserInfoNewInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView diZhi;

  @NonNull
  public final TextView diZhiContent;

  /**
   * Typed as a plain View, so only View methods are available on it; the subclass fills it from
   * the view with id div.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView hangYe;

  @NonNull
  public final TextView hangYeContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView zhiYe;

  @NonNull
  public final TextView zhiYeContent;

  @NonNull
  public final TextView zhuCe;

  @NonNull
  public final TextView zhuCeTime;

  /**
   * Arguments arrive in this declared order, which the subclass builds from slot numbers rather
   * than on-screen order. localFieldCount is 0 from the subclass.
   */
  protected UserInfoNewInfoBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView diZhi, TextView diZhiContent, View divider, TextView hangYe,
      TextView hangYeContent, TextView title, TextView zhiYe, TextView zhiYeContent, TextView zhuCe,
      TextView zhuCeTime) {
    super(bindingComponent, root, localFieldCount);
    this.diZhi = diZhi;
    this.diZhiContent = diZhiContent;
    this.divider = divider;
    this.hangYe = hangYe;
    this.hangYeContent = hangYeContent;
    this.title = title;
    this.zhiYe = zhiYe;
    this.zhiYeContent = zhiYeContent;
    this.zhuCe = zhuCe;
    this.zhuCeTime = zhuCeTime;
  }

  /**
   * The subclass implementation stores the value, and getInfoItem returns it.
   */
  public abstract void setInfoItem(@Nullable DetailInfoHolder infoItem);

  @Nullable
  public DetailInfoHolder getInfoItem() {
    return infoItem;
  }

  @Bindable
  @Nullable
  protected DetailInfoHolder infoItem;

  @NonNull
  public static UserInfoNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches to root only when attachToRoot is true and root is non-null; with a null root there
    // is no parent to attach to.
    return (UserInfoNewInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_info, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserInfoNewInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserInfoNewInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation with a null parent and a false flag.
    return (UserInfoNewInfoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_user_info_new_info, null, false, bindingComponent);
  }

  public static UserInfoNewInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserInfoNewInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view, which must be the root inflated from fragment_user_info_new_info.
    return (UserInfoNewInfoBinding)bind(bindingComponent, view, R.layout.fragment_user_info_new_info);
  }
}
