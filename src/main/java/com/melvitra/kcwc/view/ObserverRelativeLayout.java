/*
 * Detects the soft keyboard by measuring, on each global layout of the window, how much of the
 * root view lies below the visible display frame. The layout listener is registered while the view
 * is attached and removed on detach. Each pass runs checkKeyboard, which reports to the listener
 * only when the shown state or the height differs from the last report.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that watches the window's visible frame and tells its KeyboardListener when the
 * soft keyboard opens or closes, with the keyboard's height in pixels.
 */
public class ObserverRelativeLayout extends RelativeLayout {

    /**
     * Told of each keyboard change. The screens implement it under several method names, so each
     * name has an empty default and every one is called.
     */
    public interface KeyboardListener {
        default void onKeyboardStateChanged(boolean shown, int keyboardHeight) {
        }

        default void onKeyboardChanged(boolean shown, int keyboardHeight) {
        }

        default void onChange(boolean shown, int keyboardHeight) {
        }

        default void onPanelToggled(boolean shown, int keyboardHeight) {
        }

        default void onEditorFocusChanged(boolean shown, int keyboardHeight) {
        }
    }

    private KeyboardListener keyboardListener;
    /**
     * Last reported state; it starts as hidden with height zero, so a first pass that finds no
     * keyboard reports nothing.
     */
    private boolean keyboardShown;
    private int keyboardHeight;
    private final Rect visibleFrame = new Rect();

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    checkKeyboard();
                }
            };

    public ObserverRelativeLayout(Context context) {
        super(context);
    }

    public ObserverRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserverRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        getWindowVisibleDisplayFrame(visibleFrame);
        int rootHeight = getRootView().getHeight();
        // Before the root has been laid out its height is zero, so no decision is made.
        if (rootHeight <= 0) {
            return;
        }
        int hidden = rootHeight - visibleFrame.bottom;
        // More than a quarter of the root hidden counts as a keyboard, and smaller gaps report
        // height 0. For a 1920-pixel root, a visible bottom at 1100 hides 820, which is above 480,
        // so the keyboard is shown with height 820; a bottom at 1800 hides 120, so it counts as
        // hidden.
        boolean shown = hidden > rootHeight / 4;
        int height = shown ? hidden : 0;
        if (shown == keyboardShown && height == keyboardHeight) {
            return;
        }
        keyboardShown = shown;
        keyboardHeight = height;
        // All five methods are called in this order on each change, so a listener that implements
        // any one of them sees it.
        if (keyboardListener != null) {
            keyboardListener.onKeyboardStateChanged(shown, height);
            keyboardListener.onKeyboardChanged(shown, height);
            keyboardListener.onChange(shown, height);
            keyboardListener.onPanelToggled(shown, height);
            keyboardListener.onEditorFocusChanged(shown, height);
        }
    }
}
