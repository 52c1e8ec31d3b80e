/*
 * Shows a dialog with a title, up to two labelled text inputs, and an optional confirm button that
 * hands both inputs' current text to a ConfirmListener. The Builder stores labels, hints, input
 * types and the listener. build calls a private constructor that first sets up the window and
 * binds views with ButterKnife, then stores the Builder and runs bindContent. The confirm button
 * does not dismiss the dialog, and clearInputs empties both fields so the dialog can be reused.
 */
package com.melvitra.kcwc.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.ViewUtil;
import com.melvitra.kcwc.view.CustomTextView;

/**
 * @Package com.melvitra.kcwc.view.dialog
 */
public class TicketInputDialog extends Dialog {
    /**
     * ButterKnife fills these fields from the layout when bind runs. They cannot be private,
     * because the generated binding class assigns them directly.
     */
    @BindView(R.id.custom_dialog_title)
    public TextView customDialogTitle;
    @BindView(R.id.input_1_name)
    TextView input1Name;
    @BindView(R.id.input_1_edit)
    EditText input1Edit;
    @BindView(R.id.input_2_name)
    TextView input2Name;
    @BindView(R.id.input_2_edit)
    EditText input2Edit;
    @BindView(R.id.right_button)
    CustomTextView rightButton;

    Builder builder;

    private TicketInputDialog(Builder builder) {
        // Chaining to the context constructor binds the views before bindContent reads them, and
        // the Builder is stored before the call because bindContent reads it too.
        this(builder.context);
        this.builder = builder;
        bindContent();
    }

    private TicketInputDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ticket_input_dialog);
        ButterKnife.bind(this);

        // Outside taps dismiss this dialog.
        setCanceledOnTouchOutside(true);
    }

    /**
     * Empties both fields, including one that is hidden.
     */
    public void clearInputs() {
        input1Edit.setText("");
        input2Edit.setText("");
    }

    private void bindContent() {
        ViewUtil.setTextShow(customDialogTitle, builder.title);

        ViewUtil.setTextShow(input1Name, builder.input1Label);
        // The edit field is hidden only when both hint and label are null; either one alone shows
        // it with the configured input type.
        if (builder.input1Hint == null && builder.input1Label == null) {
            input1Edit.setVisibility(View.GONE);
        } else {
            input1Edit.setVisibility(View.VISIBLE);
            input1Edit.setHint(builder.input1Hint);
            input1Edit.setInputType(builder.input1Type);
        }

        ViewUtil.setTextShow(input2Name, builder.input2Label);
        if (builder.input2Hint == null && builder.input2Label == null) {
            input2Edit.setVisibility(View.GONE);
        } else {
            input2Edit.setVisibility(View.VISIBLE);
            input2Edit.setHint(builder.input2Hint);
            input2Edit.setInputType(builder.input2Type);
        }

        // The button appears only when it has both a text and a listener; if either is missing, it
        // is hidden.
        if (builder.rightButtonText != null && builder.confirmListener != null) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setText(builder.rightButtonText);
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the live Editables at click time, so the listener sees what is typed
                    // now; the dialog stays open.
                    builder.confirmListener.onConfirm(input1Edit.getText(), input2Edit.getText());
                }
            });
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }


    public static final class Builder {

        private Context context;
        private CharSequence title;
        private CharSequence input1Label;
        private CharSequence input1Hint;
        /**
         * Plain text unless setInput1Type overrides it; input 2 has the same default.
         */
        private int input1Type = InputType.TYPE_CLASS_TEXT;
        private CharSequence input2Label;
        private CharSequence input2Hint;
        private int input2Type = InputType.TYPE_CLASS_TEXT;
        private CharSequence rightButtonText;

        private CharSequence placeholder;

        private ConfirmListener confirmListener;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The only way to create a Builder, since its constructor is private.
         */
        public static Builder newBuilder(Context context) {
            return new Builder(context);
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setInput1Label(CharSequence input1Label) {
            this.input1Label = input1Label;
            return this;
        }

        public Builder setInput1Hint(CharSequence input1Hint) {
            this.input1Hint = input1Hint;
            return this;
        }

        public Builder setInput1Type(int input1Type) {
            this.input1Type = input1Type;
            return this;
        }

        public Builder setInput2Label(CharSequence input2Label) {
            this.input2Label = input2Label;
            return this;
        }

        public Builder setInput2Hint(CharSequence input2Hint) {
            this.input2Hint = input2Hint;
            return this;
        }

        public Builder setInput2Type(int input2Type) {
            this.input2Type = input2Type;
            return this;
        }

        public Builder setRightButtonText(CharSequence rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder setConfirmListener(ConfirmListener confirmListener) {
            this.confirmListener = confirmListener;
            return this;
        }

        public TicketInputDialog build() {
            return new TicketInputDialog(this);
        }
    }

    /**
     * Receives both fields' Editables in order, the first input and then the second.
     */
    public interface ConfirmListener {
        void onConfirm(Editable input1, Editable input2);
    }
}
