/*
 * Typed handle for the activity_koi_manage layout. It exposes nine views through final fields,
 * including a CustomTextView, a RecyclerView, an ImageButton and a constraint-layout Guideline. It
 * also carries one bindable variable holding a KoiManageActivity. Instances come from the static
 * inflate and bind methods via DataBindingUtil. The variable is written through the abstract
 * setActivity and read back with getActivity.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.koi.manage.main.KoiManageActivity;
import com.melvitra.kcwc.view.CustomTextView;

public abstract class KoiManageBinding extends ViewDataBinding {
  /**
   * Views arrive already found by the subclass and are stored once. The generic names give no hint
   * of their role, so the layout's ids decide which view each parameter receives.
   */
  protected KoiManageBinding(DataBindingComponent component, View root, int localFieldCount,
      CustomTextView customTextView, ImageView firstImageView, TextView firstTextView,
      TextView secondTextView, ImageView secondImageView, RecyclerView recyclerView,
      ImageButton actionButton, TextView thirdTextView, Guideline guideline) {
    super(component, root, localFieldCount);
    this.customTextView = customTextView;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
    this.thirdTextView = thirdTextView;
    this.guideline = guideline;
  }

  /**
    * Gets the activity that was set in the {@code activity} variable.
    * @return the activity, or {@code null} if not set.
    */
  @Nullable
  public KoiManageActivity getActivity() {
    // Reads the protected field directly, so it returns whatever a subclass has assigned there.
    return activity;
  }

  @NonNull
  public static KoiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast depends on R.layout.activity_koi_manage being this binding's layout. When a parent
    // is given, the root's layout parameters are resolved against it.
    return ((KoiManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_koi_manage, root, attachToRoot, component));
  }

  @NonNull
  public static KoiManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static KoiManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attaching, so the root is returned detached for the caller to place.
    return (KoiManageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_koi_manage, null, false, component);
  }

  public static KoiManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static KoiManageBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that is already inflated. It must be the root of activity_koi_manage for the
    // cast to succeed.
    return (KoiManageBinding)bind(component, view, R.layout.activity_koi_manage);
  }

  /**
   * Abstract, so each concrete subclass decides how the activity is stored and what rebinding
   * follows. Callers should go through this method rather than writing the field directly.
   */
  public abstract void setActivity(@Nullable KoiManageActivity activity);
  @NonNull
  public final CustomTextView customTextView;
  @NonNull
  public final ImageView firstImageView;
  @NonNull
  public final TextView firstTextView;
  @NonNull
  public final TextView secondTextView;
  @NonNull
  public final ImageView secondImageView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final ImageButton actionButton;
  @NonNull
  public final TextView thirdTextView;
  /**
   * A Guideline is a layout helper that positions other views in a ConstraintLayout. It is exposed
   * here like any other view but draws nothing itself.
   */
  @NonNull
  public final Guideline guideline;
  // variables
  @Bindable
  protected KoiManageActivity activity;
}
