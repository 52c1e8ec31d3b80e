/*
 * Abstract binding for the fragment_redpackone_pwdlayout layout. It exposes the password input and
 * question text views and holds a bindable RedpackOneUnOpenFragment, and the concrete subclass
 * supplies setFragment. Every static factory passes that layout id to DataBindingUtil and uses the
 * default binding component when none is given.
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
import android.widget.EditText;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.open.RedpackOneUnOpenFragment;

public abstract class RedpackOnePwdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText passwordInput;
  @NonNull
  public final TextView questTextView;
  /**
   * Written by setFragment; getFragment returns whatever was stored last, or null before the first
   * call.
   */
  @Bindable
  protected RedpackOneUnOpenFragment fragment;

  /**
   * The subclass passes in the views it found, in this parameter order: password input first, then
   * question text.
   */
  protected RedpackOnePwdLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText passwordInput, TextView questTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.questTextView = questTextView;
  }

  public abstract void setFragment(@Nullable RedpackOneUnOpenFragment fragment);

  @Nullable
  public RedpackOneUnOpenFragment getFragment() {
    return fragment;
  }

  @NonNull
  public static RedpackOnePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the views are not attached to any parent, because attachToRoot only takes
    // effect when a root is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpackOnePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (RedpackOnePwdLayoutBinding)DataBindingUtil.<RedpackOnePwdLayoutBinding>inflate(inflater, R.layout.fragment_redpackone_pwdlayout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static RedpackOnePwdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RedpackOnePwdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent and never attaches the result.
    return (RedpackOnePwdLayoutBinding)DataBindingUtil.<RedpackOnePwdLayoutBinding>inflate(inflater, R.layout.fragment_redpackone_pwdlayout, null, false, bindingComponent);
  }

  public static RedpackOnePwdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RedpackOnePwdLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is expected to be the root of this layout; the result is cast to this type.
    return (RedpackOnePwdLayoutBinding)bind(bindingComponent, view, R.layout.fragment_redpackone_pwdlayout);
  }
}
