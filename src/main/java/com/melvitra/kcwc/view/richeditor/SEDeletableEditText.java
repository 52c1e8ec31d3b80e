/*
 * Wraps the framework's input connection so that a keyboard deleting one character before the
 * cursor through deleteSurroundingText produces a DEL key press and release, which key handling on
 * this view can see like a hardware backspace.
 */
package com.melvitra.kcwc.view.richeditor;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * An EditText that turns a single-character deleteSurroundingText into DEL key events.
 */
public class SEDeletableEditText extends EditText {


    public SEDeletableEditText(final Context context) {
        super(context);
        // Zero padding removes the default inset EditText applies around its text.
        setPadding(0, 0, 0, 0);
    }

    //关键，重写onCreateInputConnection
    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Wraps whatever connection EditText creates. mutable true allows the wrapper's target to
        // be replaced later through setTarget.
        return new DeleteInputConnection(super.onCreateInputConnection(outAttrs), true);
    }

    private class DeleteInputConnection extends InputConnectionWrapper {
        public DeleteInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        /**
         * 实际上监听的EditText的“←”点击事件
         */
        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // deleteSurroundingText(1, 0) is treated as a backspace
            if (beforeLength == 1 && afterLength == 0) {
                // && stops early, so the release is not sent if the press was not accepted. The
                // result is true only if both were accepted.
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            // Any other lengths, including multi-character deletes, pass to the wrapped connection
            // unchanged.
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
