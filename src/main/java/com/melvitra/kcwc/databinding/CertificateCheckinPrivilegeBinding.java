/*
 * Declares the WebView and top-line view of the activity_certificate_checkin_privilege layout,
 * together with a bindable TicketDescHolder view model. Static inflate and bind methods resolve
 * the layout id through DataBindingUtil and cast the result to this type. The concrete subclass
 * supplies setViewModel. On the check-in screen, an instance is built for the included layout and
 * held by the parent binding as a contained child.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melvitra.kcwc.R;

public abstract class CertificateCheckinPrivilegeBinding extends ViewDataBinding {
  @NonNull
  public final WebView webView;

  @NonNull
  public final View topLine;

  /**
   * Null until setViewModel runs. getViewModel returns this field unchanged.
   */
  @Bindable
  protected com.melvitra.kcwc.certificate.checkin.TicketDescHolder viewModel;

  protected CertificateCheckinPrivilegeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, WebView webView, View topLine) {
    // The base class sizes its observer table from _localFieldCount. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.topLine = topLine;
  }

  public abstract void setViewModel(@Nullable com.melvitra.kcwc.certificate.checkin.TicketDescHolder viewModel);

  @Nullable
  public com.melvitra.kcwc.certificate.checkin.TicketDescHolder getViewModel() {
    return viewModel;
  }

  @NonNull
  public static CertificateCheckinPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateCheckinPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params. The cast relies on the layout id
    // mapping to this class.
    return (CertificateCheckinPrivilegeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin_privilege, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateCheckinPrivilegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateCheckinPrivilegeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent, so the returned root view is detached until the caller adds it.
    return (CertificateCheckinPrivilegeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin_privilege, null, false, component);
  }

  public static CertificateCheckinPrivilegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CertificateCheckinPrivilegeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding over a view already inflated from this layout instead of inflating a new
    // one.
    return (CertificateCheckinPrivilegeBinding)bind(component, view, R.layout.activity_certificate_checkin_privilege);
  }
}
