/*
 * Holds typed handles to the buttons, tips, icon and guideline of the fragment_pay_pf_ans layout,
 * plus one bindable PayPFAns handler, and provides static factories that inflate or bind the
 * layout. A concrete subclass supplies the views and implements the setter. That subclass routes
 * button clicks to whatever handler is set at the time of each click.
 */
package com.melvitra.kcwc.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.me.prizeforward.create.PayPFAns;

public abstract class FragmentPayPfAnsBinding extends ViewDataBinding {

  @NonNull
  public final TextView submitButton;
  @NonNull
  public final TextView cancelButton;
  @NonNull
  public final ImageView errorIcon;
  @NonNull
  public final TextView tipZero;
  @NonNull
  public final TextView tipOne;
  @NonNull
  public final ImageButton closeButton;
  @NonNull
  public final TextView titleBarText;
  /**
   * A layout guide used for positioning in the ConstraintLayout; it is not drawn.
   */
  @NonNull
  public final Guideline topLine;
  /**
   * Handler that the subclass's click callbacks call; while it is null, those clicks do nothing.
   */
  @Bindable
  protected PayPFAns payPFAns;

  /**
   * The argument order must match the slots the subclass casts from; no child bindings are
   * registered.
   */
  protected FragmentPayPfAnsBinding(
      android.databinding.DataBindingComponent bindingComponent,
      View root_,
      int localFieldCount,
      TextView submitButton,
      TextView cancelButton,
      ImageView errorIcon,
      TextView tipZero,
      TextView tipOne,
      ImageButton closeButton,
      TextView titleBarText,
      Guideline topLine
      ) {
    super(bindingComponent, root_, localFieldCount);
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
    this.errorIcon = errorIcon;
    this.tipZero = tipZero;
    this.tipOne = tipOne;
    this.closeButton = closeButton;
    this.titleBarText = titleBarText;
    this.topLine = topLine;
  }

  @Nullable
  public PayPFAns getPayPFAns() {
    return payPFAns;
  }

  /**
   * The subclass implementation marks the binding dirty, notifies observers and schedules a
   * rebind.
   */
  public abstract void setPayPFAns(@Nullable PayPFAns payPFAns);

  @NonNull
  public static FragmentPayPfAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPayPfAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // When attachToRoot is true the tree is added to root; the cast relies on the library mapping
    // this layout id to a subclass of this type.
    return (FragmentPayPfAnsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pay_pf_ans, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FragmentPayPfAnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPayPfAnsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching.
    return (FragmentPayPfAnsBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_pay_pf_ans, null, false, bindingComponent);
  }
  public static FragmentPayPfAnsBinding bind(@NonNull View view) {
    // For an already inflated tree whose root is this layout.
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static FragmentPayPfAnsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
    // Returns the existing binding if the view already has one.
    return (FragmentPayPfAnsBinding)bind(bindingComponent, view, R.layout.fragment_pay_pf_ans);
  }
}
