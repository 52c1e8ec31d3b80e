/*
 * Builds a titleless dialog pinned to the bottom of the window, with one row per string in the
 * given list, each inflated from the OnTextViewBinding layout into a vertical LinearLayout. Each
 * row's binding gets its text and a OneTextHolder that carries the row's index and text. Calling
 * the holder's onClick dismisses the dialog first and then passes that index and text to the
 * listener given to the constructor.
 */
package com.melvitra.kcwc.cardiscovery.subscribe;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.LinearLayout;

import com.melvitra.kcwc.databinding.OnTextViewBinding;

import java.util.List;

/**
 * Bottom dialog that lists one text per row (layout on_text_view). Tapping a row hands its
 * position and text to the listener and closes the dialog.
 */
public class CustomOnTextChooseDialog extends Dialog {

    public interface OnTextChosenListener {
        void onTextChosen(int position, String text);
    }

    private final OnTextChosenListener listener;

    public CustomOnTextChooseDialog(Context context, List<String> texts, OnTextChosenListener listener) {
        super(context);
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null list is treated as an empty one, so the dialog still shows, just with no rows.
        for (int i = 0; texts != null && i < texts.size(); i++) {
            // Passing true attaches each row to the container as it is inflated, so rows stack in
            // list order.
            OnTextViewBinding row = OnTextViewBinding.inflate(inflater, content, true);
            row.setText(texts.get(i));
            row.setOneTextHolder(new OneTextHolder(i, texts.get(i)));
            // Applies the text and holder to the views at once, so they are already filled when
            // setContentView shows the container.
            row.executePendingBindings();
        }
        setContentView(content);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** One row: its tap chooses the row's text. */
    public class OneTextHolder {
        private final int position;
        private final String text;

        public OneTextHolder(int position, String text) {
            this.position = position;
            this.text = text;
        }

        public void onClick() {
            // The dialog closes even without a listener; the listener is optional and is skipped
            // when null.
            dismiss();
            if (listener != null) {
                listener.onTextChosen(position, text);
            }
        }
    }
}
