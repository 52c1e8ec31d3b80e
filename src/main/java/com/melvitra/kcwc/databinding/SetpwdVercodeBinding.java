/*
 * Exposes the views of the activity_setpwd_vercode layout as final typed fields, plus a bindable
 * activity property. The static inflate and bind factories all funnel into DataBindingUtil with
 * this layout id; the variants without a component parameter pass the default
 * DataBindingComponent. The constructor only stores the views it receives, and how setting the
 * activity affects pending rebinds is left to the concrete subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.setting.SetpwdVercodeActivity;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class SetpwdVercodeBinding extends ViewDataBinding {
  @NonNull
  public final CustomTextView btnGetVerificationCode;

  @NonNull
  public final CustomTextView loginCountdownTv;

  @NonNull
  public final TextView mobilePhone;

  @NonNull
  public final ImageButton titleBarBack;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final TextView titleFunctionBtn;

  @NonNull
  public final EditText verificationCode;

  @NonNull
  public final TextView voiceVercodeTv;

  @android.databinding.Bindable
  protected SetpwdVercodeActivity activity;

  /**
   * The eight views arrive positionally from the concrete binding's mapped array, so the parameter
   * order must stay in step with it; localFieldCount tells ViewDataBinding how many observable
   * sources to track.
   */
  protected SetpwdVercodeBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, CustomTextView btnGetVerificationCode, CustomTextView loginCountdownTv, TextView mobilePhone, ImageButton titleBarBack, TextView titleBarText, TextView titleFunctionBtn, EditText verificationCode, TextView voiceVercodeTv) {
    super(bindingComponent, root, localFieldCount);
    this.btnGetVerificationCode = btnGetVerificationCode;
    this.loginCountdownTv = loginCountdownTv;
    this.mobilePhone = mobilePhone;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleFunctionBtn = titleFunctionBtn;
    this.verificationCode = verificationCode;
    this.voiceVercodeTv = voiceVercodeTv;
  }

  /**
   * Abstract so the concrete binding decides whether storing the activity marks anything dirty.
   */
  public abstract void setActivity(@Nullable SetpwdVercodeActivity activity);

  /**
   * Returns the activity last stored by setActivity, or null before any call.
   */
  @Nullable
  public SetpwdVercodeActivity getActivity() {
    return activity;
  }

  @NonNull
  public static SetpwdVercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shortcut for the four-argument inflate using the default DataBindingComponent, which is null
    // unless one was installed.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetpwdVercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; with root null, its layout
    // parameters are ignored.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setpwd_vercode, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SetpwdVercodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SetpwdVercodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached, so the caller must attach the returned root view and give it layout
    // parameters.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setpwd_vercode, null, false, bindingComponent);
  }

  public static SetpwdVercodeBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static SetpwdVercodeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Finds or creates the binding for a view already inflated from activity_setpwd_vercode; the
    // layout id fixes the binding class, so the cast holds.
    return (SetpwdVercodeBinding)bind(bindingComponent, view, R.layout.activity_setpwd_vercode);
  }
}
