/*
 * Binds the activity_manydestpunch layout. It exposes two TextViews and a RecyclerView as fields,
 * exposes an included title bar as its own binding, and holds a ManyDestpunchActivity as a
 * bindable variable. The protected constructor stores the views and registers the title bar as a
 * contained binding. The static inflate and bind overloads create or wrap the binding for this
 * layout, and use the default DataBindingComponent when none is given.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitra.kcwc.punch.act.ManyDestpunchActivity;

public abstract class ActivityManydestpunchBinding extends ViewDataBinding {
  @NonNull
  public final TextView destDesc;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RecyclerView destList;

  @Bindable
  protected ManyDestpunchActivity activity;

  /**
   * A nested binding for the included title bar rather than a plain view, so the title bar's own
   * views are reached through this field.
   */
  @NonNull
  public final TitlebarLeftxCenterTitleBinding titleBar;

  /**
   * The parameter order (backText before destDesc) differs from the field order, so the subclass
   * must pass views in parameter order.
   */
  protected ActivityManydestpunchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView backText, TextView destDesc, RecyclerView destList,
      TitlebarLeftxCenterTitleBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.destDesc = destDesc;
    this.backText = backText;
    this.destList = destList;
    this.titleBar = titleBar;
    // Sets this binding as the title bar's parent, so rebind requests from the title bar are
    // routed through this binding.
    setContainedBinding(this.titleBar);
  }

  public abstract void setActivity(@Nullable ManyDestpunchActivity activity);

  @Nullable
  public ManyDestpunchActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityManydestpunchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManydestpunchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable DataBindingComponent bindingComponent) {
    // Shared end of the root-taking inflate overloads, keyed by this layout id.
    return (ActivityManydestpunchBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_manydestpunch, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityManydestpunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityManydestpunchBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: null parent, and the view is not attached.
    return (ActivityManydestpunchBinding)DataBindingUtil.inflate(inflater, com.melvitra.kcwc.R.layout.activity_manydestpunch, null, false, bindingComponent);
  }

  public static ActivityManydestpunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityManydestpunchBinding bind(@NonNull View view,
                                                  @Nullable DataBindingComponent bindingComponent) {
    return (ActivityManydestpunchBinding)bind(bindingComponent, view, com.melvitra.kcwc.R.layout.activity_manydestpunch);
  }
}
