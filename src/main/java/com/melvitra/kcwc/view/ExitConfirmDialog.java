/*
 * Builds a two-button confirmation dialog from a Builder and hands each button press to a
 * listener. The Builder collects the visibility of the buttons, their labels and the listener. The
 * private constructor reads them once to lay out the dialog's view. Changing the Builder after
 * build() has no effect on a dialog already made. Clicks come back through onClick, which routes
 * them by view id.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.entity.DataItem;

/**
 * Asked when the user leaves a form with unsaved changes: a positive button (e.g. save a draft)
 * and a negative one (e.g. leave), labelled by the builder. The listener decides what each does;
 * the dialog stays open until the listener dismisses it.
 */
public class ExitConfirmDialog extends Dialog implements View.OnClickListener {

    public interface ExitDialogListener {
        void onPositiveClick();

        void onNegativeClick();

        void onItemClick(DataItem dataItem);
    }

    private final ExitDialogListener listener;

    /**
     * Only the Builder's build() reaches this constructor. It requests no title before
     * setContentView, so the layout fills the whole dialog window.
     */
    private ExitConfirmDialog(Context context, Builder builder) {
        super(context);
        this.listener = builder.listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_exit_confirm);
        Button positive = (Button) findViewById(R.id.exit_confirm_positive);
        Button negative = (Button) findViewById(R.id.exit_confirm_negative);
        // A null label leaves the text the layout gives the button.
        if (builder.positiveText != null) {
            positive.setText(builder.positiveText);
        }
        if (builder.negativeText != null) {
            negative.setText(builder.negativeText);
        }
        // The flag sets both buttons together: hiding them with false leaves the dialog without
        // any button that reaches the listener.
        int visibility = builder.showButtons ? View.VISIBLE : View.GONE;
        positive.setVisibility(visibility);
        negative.setVisibility(visibility);
        positive.setOnClickListener(this);
        negative.setOnClickListener(this);
    }

    /** Shows the dialog unless the activity is already finishing. */
    public void show(Activity activity) {
        // Showing is skipped for a null activity as well as a finishing one, so callers need no
        // check of their own.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        show();
    }

    @Override
    public void onClick(View v) {
        // With no listener set, either button simply closes the dialog.
        if (listener == null) {
            dismiss();
            return;
        }
        // The buttons are told apart by their layout ids; a click from any other view does
        // nothing.
        if (v.getId() == R.id.exit_confirm_positive) {
            listener.onPositiveClick();
        } else if (v.getId() == R.id.exit_confirm_negative) {
            listener.onNegativeClick();
        }
    }

    /**
     * Every setter returns the same Builder so calls can be chained. Buttons start visible and
     * both labels start as null.
     */
    public static class Builder {
        private boolean showButtons = true;
        private String positiveText;
        private String negativeText;
        private ExitDialogListener listener;

        public Builder setShowButtons(boolean showButtons) {
            this.showButtons = showButtons;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setListener(ExitDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public ExitConfirmDialog build(Context context) {
            return new ExitConfirmDialog(context, this);
        }
    }
}
