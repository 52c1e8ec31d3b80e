/*
 * Holds typed references to the views of the activity_apply_ticket_success layout, plus a bindable
 * fragment property, so callers reach those views without looking them up by id. The four static
 * inflate overloads and the two bind overloads all end in DataBindingUtil with this layout id, and
 * the overloads without a component parameter supply the default DataBindingComponent. The
 * constructor receives every view already resolved and only stores it, so each final view field is
 * set once and never changes. How setting the fragment interacts with pending rebinds is left to
 * the concrete subclass.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.ticket.ApplyTicketSuccessFragment;
import com.melvitra.kcwc.view.SpecRectView;
import com.melvitra.kcwc.view.posts.NestedWebView;

public abstract class ApplyTicketSuccessBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bannerList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SpecRectView extraView;

  @NonNull
  public final NestedWebView webView;

  @NonNull
  public final RelativeLayout topBar;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final RelativeLayout ticketLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  @android.databinding.Bindable
  protected ApplyTicketSuccessFragment fragment;

  /**
   * The views arrive as positional arguments that the concrete binding takes from its mapped view
   * array, so reordering parameters here needs the same change there; localFieldCount tells
   * ViewDataBinding how many observable sources it must track.
   */
  protected ApplyTicketSuccessBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount,
      RecyclerView bannerList, TextView headerText, NestedScrollView scrollView,
      SpecRectView extraView, NestedWebView webView, RelativeLayout topBar,
      RelativeLayout bottomBar, RelativeLayout ticketLayout, ImageButton backButton,
      TextView statusText, TextView titleText, TextView tipsText, TextView numberText,
      TextView timeText, TextView noteText) {
    super(bindingComponent, root, localFieldCount);
    this.bannerList = bannerList;
    this.headerText = headerText;
    this.scrollView = scrollView;
    this.extraView = extraView;
    this.webView = webView;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.ticketLayout = ticketLayout;
    this.backButton = backButton;
    this.statusText = statusText;
    this.titleText = titleText;
    this.tipsText = tipsText;
    this.numberText = numberText;
    this.timeText = timeText;
    this.noteText = noteText;
  }

  /**
   * Abstract so the concrete binding decides how storing the value marks state dirty and requests
   * a rebind.
   */
  public abstract void setFragment(@Nullable ApplyTicketSuccessFragment fragment);

  /**
   * Returns whatever setFragment last stored, or null before any call.
   */
  @Nullable
  public ApplyTicketSuccessFragment getFragment() {
    return fragment;
  }

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless one was installed
   * through DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static ApplyTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with root null, LayoutInflater
   * ignores the layout's own layout parameters.
   */
  @NonNull
  public static ApplyTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_apply_ticket_success, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ApplyTicketSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a container itself.
   */
  @NonNull
  public static ApplyTicketSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_apply_ticket_success, null, false, bindingComponent);
  }

  public static ApplyTicketSuccessBinding bind(@NonNull View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Finds or creates the binding for a view already inflated from activity_apply_ticket_success;
   * the cast holds because the layout id decides which binding class DataBindingUtil produces.
   */
  public static ApplyTicketSuccessBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    return (ApplyTicketSuccessBinding)bind(bindingComponent, view, R.layout.activity_apply_ticket_success);
  }
}
