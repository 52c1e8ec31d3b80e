/*
 * Connects LotteryCitySelectDialog's annotated fields and click methods to the views in its
 * layout, as ButterKnife.bind does for that class. The constructor looks up each required view and
 * fails with the given description if an id is missing or the view has the wrong type. It also
 * wraps the close, yes and no clicks in DebouncingOnClickListener. unbind reverses all of this: it
 * clears the dialog's fields and the stored click views, and it can run only once.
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

public class LotteryCitySelectDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private LotteryCitySelectDialog target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    private View closeView;
    private View yesView;
    private View noView;

    @UiThread
    public LotteryCitySelectDialog_ViewBinding(LotteryCitySelectDialog target) {
        // A dialog's views sit under its window's decor view, so that is the root searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LotteryCitySelectDialog_ViewBinding(final LotteryCitySelectDialog target, View source) {
        this.target = target;

        View view;
        // The description string appears in the exception thrown when this required view is
        // missing.
        view = Utils.findRequiredView(source, R.id.custom_choose_dialog_close, "field 'customChooseDialogClose' and method 'onCloseClick'");
        target.customChooseDialogClose = Utils.castView(view, R.id.custom_choose_dialog_close, "field 'customChooseDialogClose'", ImageView.class);
        closeView = view;
        // The debouncing listener guards against quick repeated taps calling the handler more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCloseClick();
            }
        });
        target.customChooseDialogTitle = Utils.findRequiredViewAsType(source, R.id.custom_choose_dialog_title, "field 'customChooseDialogTitle'", TextView.class);
        target.customChooseDialogRv = Utils.findRequiredViewAsType(source, R.id.custom_choose_dialog_rv, "field 'customChooseDialogRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.custom_choose_dialog_button_yes, "field 'customChooseDialogButtonYes' and method 'onYesClick'");
        target.customChooseDialogButtonYes = Utils.castView(view, R.id.custom_choose_dialog_button_yes, "field 'customChooseDialogButtonYes'", TextView.class);
        yesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onYesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_choose_dialog_button_no, "field 'customChooseDialogButtonNo' and method 'onNoClick'");
        target.customChooseDialogButtonNo = Utils.castView(view, R.id.custom_choose_dialog_button_no, "field 'customChooseDialogButtonNo'", TextView.class);
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNoClick();
            }
        });
        target.custom_choose_dialog_msg = Utils.findRequiredViewAsType(source, R.id.custom_choose_dialog_msg, "field 'custom_choose_dialog_msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LotteryCitySelectDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so this binding no longer references the dialog.
        this.target = null;

        target.customChooseDialogClose = null;
        target.customChooseDialogTitle = null;
        target.customChooseDialogRv = null;
        target.customChooseDialogButtonYes = null;
        target.customChooseDialogButtonNo = null;
        target.custom_choose_dialog_msg = null;

        // Removing the listeners stops these views from holding handlers that reference the
        // dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        yesView.setOnClickListener(null);
        yesView = null;
        noView.setOnClickListener(null);
        noView = null;
    }
}
