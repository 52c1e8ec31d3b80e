/*
 * Gives typed access to the single root LinearLayout of the base wait-dialog layout and offers
 * static helpers that inflate or bind R.layout.base_wait_dialog through DataBindingUtil. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(), and there are no
 * bindable variables.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

/**
 * Abstract base; the concrete binding supplies the root view.
 */
@SuppressWarnings("unused")
public abstract class BaseWaitDialogBinding extends ViewDataBinding {
  /**
   * The layout's root view, set once in the constructor.
   */
  @NonNull
  public final LinearLayout rootLayout;

  /**
   * The only view argument is the root container.
   */
  protected BaseWaitDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout) {
    // The count passed on is the number of observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static BaseWaitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseWaitDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the dialog view to root; false uses root only for layout parameters.
    return DataBindingUtil.<BaseWaitDialogBinding>inflate(inflater, R.layout.base_wait_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static BaseWaitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as a dialog content view usually is.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseWaitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<BaseWaitDialogBinding>inflate(inflater, R.layout.base_wait_dialog, null, false, bindingComponent);
  }

  public static BaseWaitDialogBinding bind(@NonNull View view) {
    // The view must be the root of a base_wait_dialog tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseWaitDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the layout id selects this binding class.
    return (BaseWaitDialogBinding)bind(bindingComponent, view, R.layout.base_wait_dialog);
  }
}
