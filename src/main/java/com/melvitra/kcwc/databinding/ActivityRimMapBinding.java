/*
 * Exposes ten views of the activity_rim_map layout as final fields, among them an AMap MapView and
 * a TabLayout. It also holds the RimMapActivity that receives their clicks. Each static inflate
 * and bind method passes R.layout.activity_rim_map to DataBindingUtil or ViewDataBinding and casts
 * the result to this type. The subclass provides the views through the protected constructor and
 * implements setActivity.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.map.rim.RimMapActivity;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class ActivityRimMapBinding extends ViewDataBinding {
  @NonNull
  public final TextView biliText;

  @NonNull
  public final ImageView biliIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView locateIcon;

  @NonNull
  public final CustomTextView startText;

  @NonNull
  public final CustomTextView endText;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final FrameLayout scanIconRoot;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MapView mapView;

  /**
   * Read by getActivity and by the subclass when a click arrives; it is null until setActivity is
   * called.
   */
  @Bindable
  protected RimMapActivity activity;

  /**
   * Arguments are matched by position, so the subclass must pass them in this exact order. The
   * adjacent ImageView parameters or the two CustomTextViews would still compile if swapped but
   * fill the wrong fields.
   */
  protected ActivityRimMapBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, TextView biliText, ImageView biliIcon, ImageView backIcon,
      ImageView locateIcon, CustomTextView startText, CustomTextView endText, ImageView scanIcon,
      FrameLayout scanIconRoot, TabLayout tabLayout, MapView mapView) {
    super(bindingComponent, root, localFieldCount);
    this.biliText = biliText;
    this.biliIcon = biliIcon;
    this.backIcon = backIcon;
    this.locateIcon = locateIcon;
    this.startText = startText;
    this.endText = endText;
    this.scanIcon = scanIcon;
    this.scanIconRoot = scanIconRoot;
    this.tabLayout = tabLayout;
    this.mapView = mapView;
  }

  public abstract void setActivity(@Nullable RimMapActivity activity);

  @Nullable
  public RimMapActivity getActivity() {
    return activity;
  }

  @NonNull
  public static ActivityRimMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent, which is null unless one was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRimMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true, the view is added to root before returning; with false, root only
    // supplies layout parameters.
    return DataBindingUtil.<ActivityRimMapBinding>inflate(inflater, R.layout.activity_rim_map, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityRimMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityRimMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root returns detached and parent layout parameters declared
    // on the XML root are not applied.
    return DataBindingUtil.<ActivityRimMapBinding>inflate(inflater, R.layout.activity_rim_map, null, false, bindingComponent);
  }
  public static ActivityRimMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRimMapBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Attaches a binding to a view tree already inflated from this layout; the cast relies on the
    // library building the binding for R.layout.activity_rim_map.
    return (ActivityRimMapBinding)bind(bindingComponent, view, R.layout.activity_rim_map);
  }
}
