/*
 * Abstract binding for the activity_topic_apply_host layout. It declares no view fields and no
 * variables, and it gives callers typed inflate and bind entry points. The inflate overloads
 * inflate that layout into an optional parent, and bind attaches to an existing view.
 * DataBindingUtil's default component is used wherever no component is passed.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvitra.kcwc.R;

public abstract class TopicApplyHostBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments, since this layout exposes no views or variables to hold.
   */
  protected TopicApplyHostBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount_) {
    super(bindingComponent, root_, localFieldCount_);
  }
  @NonNull
  public static TopicApplyHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TopicApplyHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return (TopicApplyHostBinding)android.databinding.DataBindingUtil.<TopicApplyHostBinding>inflate(inflater, R.layout.activity_topic_apply_host, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static TopicApplyHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static TopicApplyHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (TopicApplyHostBinding)android.databinding.DataBindingUtil.<TopicApplyHostBinding>inflate(inflater, R.layout.activity_topic_apply_host, null, false, bindingComponent);
  }
  public static TopicApplyHostBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static TopicApplyHostBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Binds to a view already inflated from activity_topic_apply_host; the layout id selects the
    // binding created for it.
    return (TopicApplyHostBinding)bind(bindingComponent, view, R.layout.activity_topic_apply_host);
  }
}
