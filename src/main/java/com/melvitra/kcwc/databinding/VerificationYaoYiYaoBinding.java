/*
 * Binding base for the verification_yao_yi_yao layout. It exposes eleven views, a nested
 * LayoutEmptydataExhibitonBinding for an included layout, and a bindable YiyVerificationActivity.
 * The inflate overloads and bind resolve a concrete subclass through DataBindingUtil from the
 * layout id. That subclass supplies every view and the nested binding to the constructor and
 * implements setActivity. The constructor registers the nested binding with the outer one right
 * after storing it.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.me.yaoyiyao.verification.YiyVerificationActivity;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class VerificationYaoYiYaoBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView title;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Holds the binding of an included layout rather than a view. The constructor registers it as
   * contained by this binding.
   */
  @NonNull
  public final LayoutEmptydataExhibitonBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SimpleDraweeView icon;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final CustomTextView descText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  /**
   * The activity variable. It is null until setActivity runs, and getActivity returns it
   * unchanged.
   */
  @Bindable
  protected YiyVerificationActivity mActivity;

  protected VerificationYaoYiYaoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomTextView title, View divider, NestedScrollView scrollView,
      LayoutEmptydataExhibitonBinding includedBinding, RecyclerView recyclerView,
      SimpleDraweeView icon, ImageView vipIcon, TextView nameText, CustomTextView descText,
      RelativeLayout rootLayout, ImageButton backButton, TextView titleText) {
    super( _bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.divider = divider;
    this.scrollView = scrollView;
    this.includedBinding = includedBinding;
    // Must come after the assignment, since it passes the stored field. It links the nested
    // binding to this one as its container.
    setContainedBinding(this.includedBinding);
    this.recyclerView = recyclerView;
    this.icon = icon;
    this.vipIcon = vipIcon;
    this.nameText = nameText;
    this.descText = descText;
    this.rootLayout = rootLayout;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  /**
   * The subclass decides whether setting the activity schedules a rebind.
   */
  public abstract void setActivity(@Nullable YiyVerificationActivity activity);

  @Nullable
  public YiyVerificationActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static VerificationYaoYiYaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerificationYaoYiYaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast relies on DataBindingUtil creating this type for the verification_yao_yi_yao layout
    // id.
    return (VerificationYaoYiYaoBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.verification_yao_yi_yao, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static VerificationYaoYiYaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerificationYaoYiYaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attach, the caller places the returned root in a view tree.
    return (VerificationYaoYiYaoBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.verification_yao_yi_yao, null, false, bindingComponent);
  }

  public static VerificationYaoYiYaoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VerificationYaoYiYaoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be this layout's root, because the layout id passed here selects the binding
    // class.
    return (VerificationYaoYiYaoBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.verification_yao_yi_yao);
  }
}
