/*
 * Tracks the height of the window's visible frame on each global layout of the decor view to
 * report the soft keyboard appearing or disappearing.
 */
package com.melvitra.kcwc.callback;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 判断是否输入法弹出
 */

public class KeyboardVisibilityHelper {
    private View rootView;
    private int lastHeight;
    private KeyboardListener listener;

    /**
     * The listener is set after registration, so the callbacks check it for null.
     */
    private KeyboardVisibilityHelper(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();

                rootView.getWindowVisibleDisplayFrame(r);
                int i = r.height();
                // The first layout only records a baseline height.
                if (lastHeight == 0) {
                    lastHeight = i;
                    return;
                }
                if (lastHeight == i) {
                    return;
                }
                // Shifts of 200 px or less leave the baseline alone. For example, going from a
                // baseline of 1800 to 1000 reports shown(800) and sets the baseline to 1000.
                if (lastHeight - i > 200) {
                    //键盘显示了
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight - i);
                    }
                    lastHeight = i;
                } else if (i - lastHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(i - lastHeight);
                    }
                    lastHeight = i;
                }
            }
        });
    }

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * No reference is returned. The helper stays reachable only through its registered layout
     * listener.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new KeyboardVisibilityHelper(activity).setListener(listener);
    }

    public interface KeyboardListener {
        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }
}
