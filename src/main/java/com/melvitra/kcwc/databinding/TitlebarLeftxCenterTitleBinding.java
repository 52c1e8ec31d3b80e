/*
 * Gives typed access to the views of the titlebar_leftx_centertitle layout and adds a bindable
 * checked flag. Callers get an instance from an inflate overload, which goes through
 * DataBindingUtil with the default component unless one is passed, or from bind on a view that is
 * already inflated. The concrete subclass hands the view references to the constructor and
 * implements setChecked. The five view fields are final and set once, so they stay fixed for the
 * life of the binding.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.view.FunctionView;

public abstract class TitlebarLeftxCenterTitleBinding extends ViewDataBinding {
  @NonNull
  public final View split;

  @NonNull
  public final ImageButton titleBarBack;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final FunctionView titleFunctionBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * Backing field for the checked variable. getChecked returns it unchanged, and only the
   * subclass's setChecked writes it.
   */
  @Bindable
  protected boolean mChecked;

  protected TitlebarLeftxCenterTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View split, ImageButton titleBarBack, TextView titleBarText,
      FunctionView titleFunctionBtn, RelativeLayout titleLayout) {
    super( _bindingComponent, _root, _localFieldCount);
    this.split = split;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleFunctionBtn = titleFunctionBtn;
    this.titleLayout = titleLayout;
  }

  public abstract void setChecked(boolean checked);

  public boolean getChecked() {
    return mChecked;
  }

  @NonNull
  public static TitlebarLeftxCenterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlebarLeftxCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because DataBindingUtil picks the binding class from the layout id
    // passed here.
    return (TitlebarLeftxCenterTitleBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.titlebar_leftx_centertitle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TitlebarLeftxCenterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlebarLeftxCenterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is passed and attachToRoot is false. The root's layout params are therefore not
    // resolved against a parent, and the caller must attach the returned view itself.
    return (TitlebarLeftxCenterTitleBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.titlebar_leftx_centertitle, null, false, bindingComponent);
  }

  public static TitlebarLeftxCenterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitlebarLeftxCenterTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view already inflated from this layout. The layout id selects the binding class, so
    // a view from another layout does not fit this cast.
    return (TitlebarLeftxCenterTitleBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.titlebar_leftx_centertitle);
  }
}
