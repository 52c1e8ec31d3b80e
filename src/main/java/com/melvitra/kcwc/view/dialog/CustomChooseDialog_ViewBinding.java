/*
 * Connects CustomChooseDialog's annotated fields and click methods to views in its layout. The
 * constructors look up each view by id, cast it, store it in the target's field, and attach
 * debounced click listeners that call onCloseClick, onYesClick or onNoClick. The clickable views
 * are also kept here, so unbind can detach their listeners and clear every field.
 */
package com.melvitra.kcwc.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class CustomChooseDialog_ViewBinding implements Unbinder {
  private CustomChooseDialog target;

  private View closeView;
  private View yesView;
  private View noView;

  @UiThread
  public CustomChooseDialog_ViewBinding(CustomChooseDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomChooseDialog_ViewBinding(final CustomChooseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // absent, so a layout missing any of these views fails at bind time rather than on first use.
    view = Utils.findRequiredView(source, R.id.custom_choose_dialog_close, "field 'customChooseDialogClose' and method 'onCloseClick'");
    target.customChooseDialogClose = Utils.castView(view, R.id.custom_choose_dialog_close, "field 'customChooseDialogClose'", ImageView.class);
    closeView = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // released on the main thread. A quick double tap therefore reaches onCloseClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickAction) {
        target.onCloseClick();
      }
    });
    // Title and list are not clickable, so only their fields are set.
    target.customChooseDialogTitle = Utils.findRequiredViewAsType(source, R.id.custom_choose_dialog_title, "field 'customChooseDialogTitle'", TextView.class);
    target.customChooseDialogRv = Utils.findRequiredViewAsType(source, R.id.custom_choose_dialog_rv, "field 'customChooseDialogRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.custom_choose_dialog_button_yes, "field 'customChooseDialogButtonYes' and method 'onYesClick'");
    target.customChooseDialogButtonYes = Utils.castView(view, R.id.custom_choose_dialog_button_yes, "field 'customChooseDialogButtonYes'", TextView.class);
    yesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickAction) {
        target.onYesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.custom_choose_dialog_button_no, "field 'customChooseDialogButtonNo' and method 'onNoClick'");
    target.customChooseDialogButtonNo = Utils.castView(view, R.id.custom_choose_dialog_button_no, "field 'customChooseDialogButtonNo'", TextView.class);
    noView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickAction) {
        target.onNoClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomChooseDialog target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customChooseDialogClose = null;
    target.customChooseDialogTitle = null;
    target.customChooseDialogRv = null;
    target.customChooseDialogButtonYes = null;
    target.customChooseDialogButtonNo = null;

    // Listeners are removed as well as references, so a click after unbinding no longer reaches
    // the dialog.
    closeView.setOnClickListener(null);
    closeView = null;
    yesView.setOnClickListener(null);
    yesView = null;
    noView.setOnClickListener(null);
    noView = null;
  }
}
