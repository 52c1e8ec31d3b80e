/*
 * Holds typed references to the views of the apply-check screen layout and to the
 * ApplyCheckActivity bound to it, and offers static entry points that inflate or bind that layout.
 * Every inflate and bind overload ends in DataBindingUtil or ViewDataBinding with the same layout
 * resource, R.layout.activity_applycheck. The overloads that take no DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The view fields are set once in the constructor, while
 * the activity variable can change after binding through setActivity.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melvitra.kcwc.R;
import com.melvitra.kcwc.friend.carplay.roadbook.ApplyCheckActivity;
import com.melvitra.kcwc.view.CustomTextView;
import com.melvitra.kcwc.view.ratingbar.MyRatingBarNoclick;

/**
 * Abstract because setActivity has no body here, so a concrete subclass supplies both the view
 * lookup and the way a new activity reaches the views.
 */
@SuppressWarnings("unused")
public abstract class ActivityApplycheckBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView avatarIv;
  @NonNull
  public final TextView auditTv;
  @NonNull
  public final TextView carNameTv;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final CustomTextView countTv;
  @NonNull
  public final CustomTextView priceTv;
  @NonNull
  public final MyRatingBarNoclick ratingBar;
  @NonNull
  public final TextView remarkTv;
  @NonNull
  public final TextView ruleTv;
  @NonNull
  public final TextView statusTv;
  @NonNull
  public final TextView submitTv;
  @NonNull
  public final TextView timeTv;
  @NonNull
  public final TextView tipTv;
  @NonNull
  public final TextView titleTv;
  @Bindable
  protected ApplyCheckActivity activity;

  /**
   * The view arguments arrive in a different order from the field declarations and are passed
   * positionally, so swapping two TextView parameters would still compile but wire the wrong
   * views.
   */
  protected ActivityApplycheckBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView titleTv, TextView carNameTv, SimpleDraweeView avatarIv,
      TextView timeTv, TextView statusTv, TextView auditTv, TextView remarkTv,
      CustomTextView countTv, CustomTextView priceTv, LinearLayout contentLayout, TextView ruleTv,
      MyRatingBarNoclick ratingBar, TextView tipTv, TextView submitTv) {
    // The third argument tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.auditTv = auditTv;
    this.carNameTv = carNameTv;
    this.contentLayout = contentLayout;
    this.countTv = countTv;
    this.priceTv = priceTv;
    this.ratingBar = ratingBar;
    this.remarkTv = remarkTv;
    this.ruleTv = ruleTv;
    this.statusTv = statusTv;
    this.submitTv = submitTv;
    this.timeTv = timeTv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Nullable
  public ApplyCheckActivity getActivity() {
    // Returns whatever setActivity last stored, or null before the first call.
    return activity;
  }

  /**
   * Left abstract so the subclass can record the change and schedule a rebind along with storing
   * the value.
   */
  public abstract void setActivity(@Nullable ApplyCheckActivity activity);

  @NonNull
  public static ActivityApplycheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so any binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplycheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is also added to root.
    return DataBindingUtil.<ActivityApplycheckBinding>inflate(inflater, R.layout.activity_applycheck, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityApplycheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's own layout attributes have nothing to resolve
    // against until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityApplycheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityApplycheckBinding>inflate(inflater, R.layout.activity_applycheck, null, false, bindingComponent);
  }

  public static ActivityApplycheckBinding bind(@NonNull View view) {
    // The view is expected to be the root of a view tree inflated from activity_applycheck.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityApplycheckBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the same layout id is passed to bind, which yields the binding class
    // for that layout.
    return (ActivityApplycheckBinding)bind(bindingComponent, view, R.layout.activity_applycheck);
  }
}
