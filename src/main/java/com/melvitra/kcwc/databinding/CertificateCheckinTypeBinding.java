/*
 * Declares the type text, icon, title and root ConstraintLayout of the
 * activity_certificate_checkin_type layout, together with a bindable CheckinTypeHolder view model.
 * Callers get an instance through inflate or bind, which resolve the layout id via DataBindingUtil
 * and cast the result. The concrete subclass implements setViewModel and attaches a click listener
 * to certTypeLayout that reaches the view model.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public abstract class CertificateCheckinTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView certTypeText;

  @NonNull
  public final ImageView certTypeIcon;

  @NonNull
  public final TextView certTypeTitle;

  /**
   * The layout's root view. The subclass puts its only click listener here.
   */
  @NonNull
  public final ConstraintLayout certTypeLayout;

  /**
   * Null until setViewModel runs. While it is null, clicks on certTypeLayout do nothing.
   */
  @Bindable
  protected com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder viewModel;

  protected CertificateCheckinTypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView certTypeText, ImageView certTypeIcon, TextView certTypeTitle,
      ConstraintLayout certTypeLayout) {
    // The base class sizes its observer table from _localFieldCount. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.certTypeText = certTypeText;
    this.certTypeIcon = certTypeIcon;
    this.certTypeTitle = certTypeTitle;
    this.certTypeLayout = certTypeLayout;
  }

  public abstract void setViewModel(@Nullable com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder viewModel);

  @Nullable
  public com.melvitra.kcwc.certificate.checkin.CheckinTypeHolder getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CertificateCheckinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateCheckinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return (CertificateCheckinTypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin_type, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateCheckinTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateCheckinTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the returned root view stays detached until the caller adds it.
    return (CertificateCheckinTypeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin_type, null, false, component);
  }

  public static CertificateCheckinTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CertificateCheckinTypeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Builds the binding over a view already inflated from this layout instead of inflating a new
    // one.
    return (CertificateCheckinTypeBinding)bind(component, view, R.layout.activity_certificate_checkin_type);
  }
}
