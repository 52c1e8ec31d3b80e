/*
 * Binds EventRoleDialog's five view fields and wires its three click handlers, then undoes both in
 * unbind. Each clickable view is found once, cast into its field and remembered in a private
 * field. It also gets a DebouncingOnClickListener that calls the dialog's matching handler. unbind
 * clears the fields, removes those listeners and may run only once.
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

public class EventRoleDialog_ViewBinding implements Unbinder
{


    /**
     * Besides the target, the three clickable views are kept so unbind can remove their listeners
     * after the dialog's fields are nulled.
     */
    private EventRoleDialog target;
    private View iconView;
    private View yesView;
    private View noView;

    @UiThread
    public EventRoleDialog_ViewBinding(EventRoleDialog dialog)
    {
        // Searches from the decor view, so the dialog's layout must already be set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    @UiThread
    public EventRoleDialog_ViewBinding(EventRoleDialog target, View source)
    {
        this.target = target;


        // Looked up as a plain View first so the same object serves both the field cast and the
        // click listener; the description names both in any missing-view error.
        View view1 = Utils.findRequiredView(source, R.id.serve_choose_icon, "field 'mServeChooseIcon' and method 'onCloseClick'");
        // Throws if the view under this id is not an ImageView.
        target.mServeChooseIcon = Utils.castView(view1, R.id.serve_choose_icon, "field 'mServeChooseIcon'", ImageView.class);
        iconView = view1;
        // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread
        // has run, so a fast double tap calls onCloseClick once.
        view1.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onCloseClick();
            }
        });
        target.mDialogCustomNoticeDialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_custom_notice_dialog_title, "field 'mDialogCustomNoticeDialogTitle'", TextView.class);
        target.mCustomChooseDialogRv = Utils.findRequiredViewAsType(source, R.id.custom_choose_dialog_rv, "field 'mCustomChooseDialogRv'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.custom_choose_dialog_button_yes, "field 'mCustomChooseDialogButtonYes' and method 'onYesClick'");
        target.mCustomChooseDialogButtonYes = Utils.castView(view2, R.id.custom_choose_dialog_button_yes, "field 'mCustomChooseDialogButtonYes'", TextView.class);
        yesView = view2;
        // Same debounce, so a double tap does not call onConfirm twice.
        view2.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onYesClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.custom_choose_dialog_button_no, "field 'mCustomChooseDialogButtonNo' and method 'onNoClick'");
        target.mCustomChooseDialogButtonNo = Utils.castView(view3, R.id.custom_choose_dialog_button_no, "field 'mCustomChooseDialogButtonNo'", TextView.class);
        noView = view3;
        // Same debounce for the no button and onCancel.
        view3.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clicked)
            {
                target.onNoClick();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind()
    {
        EventRoleDialog target = this.target;
        // A second unbind throws instead of silently repeating.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mServeChooseIcon = null;
        target.mDialogCustomNoticeDialogTitle = null;
        target.mCustomChooseDialogRv = null;
        target.mCustomChooseDialogButtonYes = null;
        target.mCustomChooseDialogButtonNo = null;

        // Listeners are removed through the saved views because the dialog's own fields were
        // already set to null above.
        iconView.setOnClickListener(null);
        iconView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
