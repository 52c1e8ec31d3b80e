/*
 * Exposes the views of the activity_shake_winning_record layout as final typed fields, plus a
 * bindable nullable Boolean named visible. The static inflate and bind factories all reach
 * DataBindingUtil with this layout id, and the shorter overloads pass the default
 * DataBindingComponent. The constructor only stores the views; the concrete subclass implements
 * setVisible and decides how a new value reaches the views.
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
import com.melvitra.kcwc.view.StickyNestedScrollView;

public abstract class ShakeWinningRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView infoData;

  @NonNull
  public final TextView noRankData;

  @NonNull
  public final RecyclerView prizeData;

  @NonNull
  public final StickyNestedScrollView scrollView;

  @NonNull
  public final ImageButton titleBarBack;

  @NonNull
  public final TextView titleBarText;

  @NonNull
  public final FunctionView titleFunctionBtn;

  @NonNull
  public final RelativeLayout titleLayout;

  @android.databinding.Bindable
  protected Boolean visible;

  /**
   * Views arrive positionally from the concrete binding's mapped array, so the parameter order
   * must match the slot each one is read from.
   */
  protected ShakeWinningRecordBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView infoData, TextView noRankData, RecyclerView prizeData,
      StickyNestedScrollView scrollView, ImageButton titleBarBack, TextView titleBarText,
      FunctionView titleFunctionBtn, RelativeLayout titleLayout) {
    super(bindingComponent, root, localFieldCount);
    this.infoData = infoData;
    this.noRankData = noRankData;
    this.prizeData = prizeData;
    this.scrollView = scrollView;
    this.titleBarBack = titleBarBack;
    this.titleBarText = titleBarText;
    this.titleFunctionBtn = titleFunctionBtn;
    this.titleLayout = titleLayout;
  }

  /**
   * Abstract so the concrete binding can store the value, mark it dirty and schedule the rebind
   * that applies it.
   */
  public abstract void setVisible(@Nullable Boolean visible);

  /**
   * Returns the last stored value, which may be null either before any call or because null was
   * set.
   */
  @Nullable
  public Boolean getVisible() {
    return visible;
  }

  @NonNull
  public static ShakeWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Shortcut for the four-argument inflate using the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShakeWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated layout is added to root; a null root means its layout
    // parameters are ignored.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_shake_winning_record, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShakeWinningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShakeWinningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached, leaving the caller to add the root view to a container.
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_shake_winning_record, null, false, bindingComponent);
  }

  public static ShakeWinningRecordBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ShakeWinningRecordBinding bind(@NonNull View view,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Finds or creates the binding for a view already inflated from this layout; the layout id
    // fixes the binding class, so the cast holds.
    return (ShakeWinningRecordBinding)bind(bindingComponent, view, R.layout.activity_shake_winning_record);
  }
}
