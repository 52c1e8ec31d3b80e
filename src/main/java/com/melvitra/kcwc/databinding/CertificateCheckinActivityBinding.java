/*
 * Declares typed handles for the views of the activity_certificate_checkin layout, a bindable
 * CheckinActivity, and static entry points that either inflate that layout or bind a view tree
 * that already exists. Each inflate or bind passes the layout id to DataBindingUtil and casts the
 * result to this type. The concrete subclass fills the fields and implements setActivity. Three
 * fields hold child bindings for included layouts. The constructor links each of them to this
 * binding so they rebind together with it.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.certificate.CheckinActivity;

public abstract class CertificateCheckinActivityBinding extends ViewDataBinding {
  /**
   * Child binding for the included apply-list layout. Like privilegeLayout and typeLayout, it is
   * registered as a contained binding in the constructor.
   */
  @NonNull
  public final ActivityCertificateCheckinApplyListBinding applyListLayout;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button functionButton;

  @NonNull
  public final TextView descTextView1;

  @NonNull
  public final TextView descTextView2;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final Button functionTextButton;

  @NonNull
  public final SimpleDraweeView certificateImage;

  @NonNull
  public final ListView applyList;

  @NonNull
  public final ImageView opStatusIcon;

  @NonNull
  public final CertificateCheckinPrivilegeBinding privilegeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout successLayout;

  @NonNull
  public final WebView ticketDescWebView;

  @NonNull
  public final View topLine;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CertificateCheckinTypeBinding typeLayout;

  @NonNull
  public final WebView webView;

  /**
   * Changed only through the subclass's setActivity. getActivity returns this field unchanged, so
   * it is null until an activity is set.
   */
  @Bindable
  protected CheckinActivity activity;

  protected CertificateCheckinActivityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ActivityCertificateCheckinApplyListBinding applyListLayout, RelativeLayout bottomLayout,
      ImageView backButton, ImageView closeButton, Button functionButton, TextView descTextView1,
      TextView descTextView2, RelativeLayout errorLayout, Button functionTextButton,
      SimpleDraweeView certificateImage, ListView applyList, ImageView opStatusIcon,
      CertificateCheckinPrivilegeBinding privilegeLayout, ScrollView scrollView,
      LinearLayout successLayout, WebView ticketDescWebView, View topLine,
      RelativeLayout titleLayout, TextView titleText, CertificateCheckinTypeBinding typeLayout,
      WebView webView) {
    // _localFieldCount sizes the base class's table of observed objects. The subclass passes 3,
    // one for each included child binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyListLayout = applyListLayout;
    // setContainedBinding records this binding as the child's container, so rebind requests from
    // the child are routed up through this parent instead of being scheduled on their own.
    setContainedBinding(this.applyListLayout);
    this.bottomLayout = bottomLayout;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.functionButton = functionButton;
    this.descTextView1 = descTextView1;
    this.descTextView2 = descTextView2;
    this.errorLayout = errorLayout;
    this.functionTextButton = functionTextButton;
    this.certificateImage = certificateImage;
    this.applyList = applyList;
    this.opStatusIcon = opStatusIcon;
    this.privilegeLayout = privilegeLayout;
    setContainedBinding(this.privilegeLayout);
    this.scrollView = scrollView;
    this.successLayout = successLayout;
    this.ticketDescWebView = ticketDescWebView;
    this.topLine = topLine;
    this.titleLayout = titleLayout;
    this.titleText = titleText;
    this.typeLayout = typeLayout;
    setContainedBinding(this.typeLayout);
    this.webView = webView;
  }

  /**
   * The subclass stores the activity, marks it dirty and requests a rebind.
   */
  public abstract void setActivity(@Nullable CheckinActivity activity);

  @Nullable
  public CheckinActivity getActivity() {
    return activity;
  }

  @NonNull
  public static CertificateCheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set on DataBindingUtil, which is null when none was
    // configured.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateCheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the layout id maps to this binding class. With attachToRoot false,
    // root only supplies layout params and the view is not added to it.
    return (CertificateCheckinActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin, root, attachToRoot, component);
  }

  @NonNull
  public static CertificateCheckinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CertificateCheckinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and false, so the returned root view is detached and the caller must add it
    // to a hierarchy.
    return (CertificateCheckinActivityBinding)DataBindingUtil.inflate(inflater, R.layout.activity_certificate_checkin, null, false, component);
  }

  public static CertificateCheckinActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CertificateCheckinActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding over a view already inflated from activity_certificate_checkin instead of
    // inflating a new one.
    return (CertificateCheckinActivityBinding)bind(component, view, R.layout.activity_certificate_checkin);
  }
}
