package com.melvitra.kcwc.me.storemanager.evaluate;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;

/**
 * Input connection of an editable view that first offers every delete from the soft keyboard to a
 * callback; a delete the callback handles (returns true for) does not reach the text.
 */
public class DelKeyInputConnection extends BaseInputConnection {

    public interface DelKeyCallback {
        boolean onDeleteKey();
    }

    private DelKeyCallback delKeyCallback;

    public DelKeyInputConnection(View targetView) {
        super(targetView, true);
    }

    public void setDelKeyCallback(DelKeyCallback delKeyCallback) {
        this.delKeyCallback = delKeyCallback;
    }

    private boolean handledByCallback() {
        return delKeyCallback != null && delKeyCallback.onDeleteKey();
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                && handledByCallback()) {
            return true;
        }
        return super.sendKeyEvent(event);
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // Some keyboards delete through this call instead of a DEL key event.
        if (beforeLength == 1 && afterLength == 0 && handledByCallback()) {
            return true;
        }
        return super.deleteSurroundingText(beforeLength, afterLength);
    }
}
