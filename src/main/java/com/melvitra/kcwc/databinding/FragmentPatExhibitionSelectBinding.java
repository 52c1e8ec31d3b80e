/*
 * Holds typed handles to the title bar, divider and list views of the
 * fragment_pat_exhibition_select layout, and provides static factories that inflate or bind it.
 * The layout declares no bindable variable and no included binding, so the class only exposes
 * views. A concrete subclass locates the views and passes them to the protected constructor;
 * callers then use the public fields.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.FunctionView;

public abstract class FragmentPatExhibitionSelectBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final View split;
  @NonNull
  public final ImageButton titleBarBack;
  @NonNull
  public final TextView titleBarText;
  /**
   * A custom app view that shows the title bar's function button.
   */
  @NonNull
  public final FunctionView titleFunctionBtn;
  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The argument order must match the slots the subclass casts from; each argument only stores its
   * view, and no child binding is registered.
   */
  protected FragmentPatExhibitionSelectBinding(
      android.databinding.DataBindingComponent bindingComponent,
      View root_,
      int localFieldCount,
      RecyclerView recyclerView,
      View split,
      ImageButton titleBarBack,
      TextView titleBarText,
      FunctionView titleFunctionBtn,
      RelativeLayout titleLayout
      ) {
    // localFieldCount is whatever the subclass passes; with nothing to observe, the subclass
    // passes 0.
    super(bindingComponent, root_, localFieldCount);
    this.recyclerView = recyclerView;
    this.split = split;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleFunctionBtn = titleFunctionBtn;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static FragmentPatExhibitionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPatExhibitionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root; the cast relies on the library mapping
    // this layout id to a subclass of this type.
    return (FragmentPatExhibitionSelectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pat_exhibition_select, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPatExhibitionSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPatExhibitionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return (FragmentPatExhibitionSelectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pat_exhibition_select, null, false, bindingComponent);
  }
  public static FragmentPatExhibitionSelectBinding bind(@NonNull View view) {
    // For an already inflated tree whose root is this layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPatExhibitionSelectBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Returns the existing binding if the view already has one.
    return (FragmentPatExhibitionSelectBinding)bind(bindingComponent, view, R.layout.fragment_pat_exhibition_select);
  }
}
