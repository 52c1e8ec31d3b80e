/*
 * Connects CustomInputDialog's nine view fields to the views in its window and later releases
 * them. The one-argument constructor searches the dialog's decor view, while the two-argument one
 * accepts any root view and assigns each field by id. unbind sets the fields back to null and may
 * run only once per binding.
 */
package com.melvitra.kcwc.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melvitra.kcwc.R;

public class CustomInputDialog_ViewBinding implements Unbinder
{


    private CustomInputDialog target;

    @UiThread
    public CustomInputDialog_ViewBinding(CustomInputDialog target)
    {
        // Searching from the decor view requires the content layout to be set already, which the
        // dialog constructor does before it binds.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CustomInputDialog_ViewBinding(CustomInputDialog target, View source)
    {
        this.target = target;
        // Each lookup throws if the id is missing or holds a view of another type; the quoted text
        // names the field in that error.
        target.customDialogTitle = Utils.findRequiredViewAsType(source, R.id.custom_dialog_title, "field 'customDialogTitle'", TextView.class);
        target.input1Name = Utils.findRequiredViewAsType(source, R.id.input_1_name, "field 'input1Name'", TextView.class);
        target.input1Edit = Utils.findRequiredViewAsType(source, R.id.input_1_edit, "field 'input1Edit'", EditText.class);
        target.input2Name = Utils.findRequiredViewAsType(source, R.id.input_2_name, "field 'input2Name'", TextView.class);
        target.input2Edit = Utils.findRequiredViewAsType(source, R.id.input_2_edit, "field 'input2Edit'", EditText.class);
        target.leftButton = Utils.findRequiredViewAsType(source, R.id.left_button, "field 'leftButton'", Button.class);
        target.rightButton = Utils.findRequiredViewAsType(source, R.id.right_button, "field 'rightButton'", Button.class);
        // The two dividers are declared as plain View, so they are looked up without a type cast.
        target.customDialogDiv0 = Utils.findRequiredView(source, R.id.custom_dialog_div0, "field 'customDialogDiv0'");
        target.customDialogDiv1 = Utils.findRequiredView(source, R.id.custom_dialog_div1, "field 'customDialogDiv1'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        CustomInputDialog target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the fields, so this binding no longer holds the
        // dialog.
        this.target = null;
        target.customDialogTitle = null;
        target.input1Name = null;
        target.input1Edit = null;
        target.input2Name = null;
        target.input2Edit = null;
        target.leftButton = null;
        target.rightButton = null;
        target.customDialogDiv0 = null;
        target.customDialogDiv1 = null;
    }
}
