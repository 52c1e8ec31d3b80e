/*
 * Assigns the dialog's six view fields from the inflated layout and clears them again on unbind.
 * Each lookup fails if the id is missing or the view has another type. unbind may run only once,
 * because the target reference is cleared first and a second call throws.
 */
package com.melvitra.kcwc.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class TicketInputDialog_ViewBinding implements Unbinder {
  private TicketInputDialog target;

  @UiThread
  public TicketInputDialog_ViewBinding(TicketInputDialog target) {
    // Uses the window's decor view as the search root; it holds the whole window content, so every
    // id in the layout can be reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketInputDialog_ViewBinding(TicketInputDialog target, View source) {
    this.target = target;

    target.customDialogTitle = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'customDialogTitle'", TextView.class);
    target.input1Name = Utils.findRequiredViewAsType(source, R.id.input_1_name, "field 'input1Name'", TextView.class);
    target.input1Edit = Utils.findRequiredViewAsType(source, R.id.input_1_edit, "field 'input1Edit'", EditText.class);
    target.input2Name = Utils.findRequiredViewAsType(source, R.id.input_2_name, "field 'input2Name'", TextView.class);
    target.input2Edit = Utils.findRequiredViewAsType(source, R.id.input_2_edit, "field 'input2Edit'", EditText.class);
    target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", CustomTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketInputDialog target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDialogTitle = null;
    target.input1Name = null;
    target.input1Edit = null;
    target.input2Name = null;
    target.input2Edit = null;
    target.rightButton = null;
  }
}
