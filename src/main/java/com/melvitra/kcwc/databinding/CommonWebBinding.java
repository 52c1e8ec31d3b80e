/*
 * Declares the typed handle for the fragment_common_web layout, with every view exposed as a final
 * field: an X5WebView, a progress bar, an error layout and an empty-state layout holding an image
 * and two descriptions. It also holds a bindable RedpackZhuanpanFragment. The static inflate and
 * bind methods create or attach the binding for that layout, filling in DataBindingUtil's default
 * component when none is passed.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.redpacknew.opened.RedpackZhuanpanFragment;
import com.melvitra.kcwc.view.webview.X5WebView;

public abstract class CommonWebBinding extends ViewDataBinding {
  @NonNull
  public final X5WebView webView;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final TextView emptyDesc1;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written by setFragment in the subclass. CommonWebBindingImpl keeps it only as a reference and
   * binds no view to it, so getFragment returns the last value set or null.
   */
  @Bindable
  protected RedpackZhuanpanFragment mFragment;

  /**
   * _localFieldCount is how many observable fields ViewDataBinding tracks; the seven views arrive
   * already cast by the subclass.
   */
  protected CommonWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      X5WebView webView, TextView emptyDesc, TextView emptyDesc1, ImageView emptyImage,
      LinearLayout emptyLayout, RelativeLayout errorLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.emptyDesc = emptyDesc;
    this.emptyDesc1 = emptyDesc1;
    this.emptyImage = emptyImage;
    this.emptyLayout = emptyLayout;
    this.errorLayout = errorLayout;
    this.progressBar = progressBar;
  }

  /**
   * CommonWebBindingImpl only stores the value; it sets no dirty bit and schedules no pass.
   */
  public abstract void setFragment(@Nullable RedpackZhuanpanFragment fragment);

  @Nullable
  public RedpackZhuanpanFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root supplies only layout parameters.
    return (CommonWebBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_common_web, root, attachToRoot, component);
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used, so the root RelativeLayout gets no container layout parameters here.
    return (CommonWebBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_common_web, null, false, component);
  }

  public static CommonWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonWebBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of fragment_common_web, because the binding class is
    // chosen by that layout id.
    return (CommonWebBinding)bind(component, view, R.layout.fragment_common_web);
  }
}
