/*
 * Abstract binding for the activity_certificate_checkin_apply_list layout. It exposes the list,
 * empty-state text and divider views as final fields and holds one bindable ApplyListHolder
 * variable named checkin. A concrete subclass supplies the views through the constructor and
 * implements setCheckin. The static inflate and bind overloads return that subclass cast to this
 * type, falling back to DataBindingUtil.getDefaultComponent() when no component is passed.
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

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.certificate.checkin.ApplyListHolder;

public abstract class ActivityCertificateCheckinApplyListBinding extends ViewDataBinding {
  /**
   * Holds the variable the subclass's setCheckin receives; getCheckin returns it, and it is null
   * until a holder is set.
   */
  @Bindable
  protected ApplyListHolder checkin;

  @NonNull
  public final RecyclerView checkinList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * The three view arguments are stored as given, so the subclass must pass each mapped view in
   * this parameter order or the fields point at the wrong widgets.
   */
  protected ActivityCertificateCheckinApplyListBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, RecyclerView checkinList, TextView emptyText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkinList = checkinList;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  public abstract void setCheckin(@Nullable ApplyListHolder checkin);

  @Nullable
  public ApplyListHolder getCheckin() {
    return checkin;
  }

  @NonNull
  public static ActivityCertificateCheckinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCertificateCheckinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ActivityCertificateCheckinApplyListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin_apply_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCertificateCheckinApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCertificateCheckinApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached: the parent is null and attachToRoot is false, so the root's layout params
    // are not resolved against any container.
    return (ActivityCertificateCheckinApplyListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin_apply_list, null, false, component);
  }

  public static ActivityCertificateCheckinApplyListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCertificateCheckinApplyListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityCertificateCheckinApplyListBinding)bind(component, view, R.layout.activity_certificate_checkin_apply_list);
  }
}
