/*
 * Exposes typed references to the seven views of the titlebar_pat layout, plus a bindable
 * PatTitleViewHolder that receives back-button clicks. Instances come from the inflate overloads,
 * which resolve the layout through DataBindingUtil, or from bind on an existing view. The subclass
 * maps the views, passes them to the constructor and implements setViewHolder. The overloads that
 * take no component fall back to DataBindingUtil's default component.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.me.patcommon.PatTitleViewHolder;
import com.melvitra.kcwc.view.FunctionView;

public abstract class TitlebarPatBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDiv;

  @NonNull
  public final SimpleDraweeView titleIcon;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final FunctionView titleFunctionBtn;

  @NonNull
  public final ImageView titleFunctionBtn0;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The holder the subclass reads when the back button is clicked. It is null until setViewHolder
   * runs, and getViewHolder returns it as is.
   */
  @Bindable
  protected PatTitleViewHolder mViewHolder;

  protected TitlebarPatBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View bottomDiv, SimpleDraweeView titleIcon, ImageButton backButton, TextView titleBarText,
      FunctionView titleFunctionBtn, ImageView titleFunctionBtn0, ConstraintLayout rootLayout) {
    super( _bindingComponent, _root, _localFieldCount);
    this.bottomDiv = bottomDiv;
    this.titleIcon = titleIcon;
    this.backButton = backButton;
    this.titleBarText = titleBarText;
    this.titleFunctionBtn = titleFunctionBtn;
    this.titleFunctionBtn0 = titleFunctionBtn0;
    this.rootLayout = rootLayout;
  }

  /**
   * Implementations store the holder. Passing null is allowed and leaves back clicks with no
   * receiver.
   */
  public abstract void setViewHolder(@Nullable PatTitleViewHolder viewHolder);

  @Nullable
  public PatTitleViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static TitlebarPatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlebarPatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding for titlebar_pat. The cast depends on DataBindingUtil creating this type
    // for that layout id.
    return (TitlebarPatBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.titlebar_pat, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TitlebarPatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitlebarPatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached, with no parent and attachToRoot false, so the caller must add the
    // returned root view itself.
    return (TitlebarPatBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.titlebar_pat, null, false, bindingComponent);
  }

  public static TitlebarPatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TitlebarPatBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The view must come from titlebar_pat, because the layout id passed here selects the binding
    // class.
    return (TitlebarPatBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.titlebar_pat);
  }
}
