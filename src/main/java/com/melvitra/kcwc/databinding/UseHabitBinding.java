/*
 * Gives typed access to the views of the customer use-habit layout and holds one nullable Boolean
 * visibility flag. The views include a TextureMapView map, a BarChart, two SimpleDraweeView
 * images, a RecyclerView and several text and layout views. inflate builds
 * body_customer_detail_use_habit through DataBindingUtil, and bind wraps an already inflated view.
 * The default DataBindingComponent is used when none is given. setVisible is abstract; the value a
 * subclass stores in mVisible is what getVisible returns.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.BarChart;
import com.melvitra.kcwc.R;

public abstract class UseHabitBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final RelativeLayout chartContainer;

  @NonNull
  public final SimpleDraweeView photoImage;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final BarChart barChart;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Null until a subclass setter stores a value; null is allowed.
   */
  @Bindable
  protected Boolean mVisible;

  /**
   * Parameter order differs from field declaration order; chartContainer is third and mapView
   * last, for example. A caller must pass views by parameter position, not by field position.
   */
  protected UseHabitBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      RelativeLayout headerLayout, TextView headerTitle, RelativeLayout chartContainer,
      SimpleDraweeView avatarImage, TextView summaryText, BarChart barChart, TextView subtitle,
      TextView valueText, TextView countText, LinearLayout tagsLayout, RecyclerView recyclerView,
      SimpleDraweeView photoImage, TextView labelText, TextureMapView mapView) {
    // The assignments go by name, so their order does not matter; only parameter positions do.
    super(bindingComponent, root, localFieldCount);
    this.headerLayout = headerLayout;
    this.headerTitle = headerTitle;
    this.avatarImage = avatarImage;
    this.chartContainer = chartContainer;
    this.photoImage = photoImage;
    this.summaryText = summaryText;
    this.mapView = mapView;
    this.subtitle = subtitle;
    this.barChart = barChart;
    this.valueText = valueText;
    this.countText = countText;
    this.labelText = labelText;
    this.tagsLayout = tagsLayout;
    this.recyclerView = recyclerView;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  @Nullable
  public Boolean getVisible() {
    return mVisible;
  }

  @NonNull
  public static UseHabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UseHabitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast requires the binding for this layout to extend UseHabitBinding.
    return (UseHabitBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_use_habit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UseHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UseHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Detached inflation: no parent and not attached, so the caller adds the root view.
    return (UseHabitBinding)DataBindingUtil.inflate(inflater, R.layout.body_customer_detail_use_habit, null, false, bindingComponent);
  }

  public static UseHabitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for a view inflated from body_customer_detail_use_habit.
   */
  public static UseHabitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    return (UseHabitBinding)bind(bindingComponent, view, R.layout.body_customer_detail_use_habit);
  }
}
