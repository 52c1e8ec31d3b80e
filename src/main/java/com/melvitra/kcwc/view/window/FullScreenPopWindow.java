/*
 * Base for popups that fill the whole activity window. Subclasses supply the content view, anchor
 * and activity. show builds the PopupWindow on its first call and places it at the top of the
 * visible display frame.
 */
package com.melvitra.kcwc.view.window;

import android.app.Activity;
import android.graphics.Rect;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melvitra.kcwc.util.ToastUtil;

public abstract class FullScreenPopWindow {
    protected int topOffset = 0;
    public PopupWindow popupWindow;

    public void createPopupWindow( Activity act, View rootView ) {
        // Match-parent in both directions and focusable. Turning clipping off lets the window
        // extend past the screen bounds.
        popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setClippingEnabled(false);
        Rect frame = new Rect();
        act.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top edge of the visible display frame becomes the y offset used by show.
        topOffset = frame.top;
    }

    /**
     * Overrides must call super.show, since that is where the window is created and displayed.
     */
    @CallSuper
    public void show() {
        // Later calls reuse the same window, so the content view and activity are read only once.
        if (popupWindow == null) {
            createPopupWindow(getActivity(), getContentView());
        }
        ToastUtil.log("FullScreenPopWindow show");
        popupWindow.showAtLocation(getAnchorView(), Gravity.NO_GRAVITY, 0, topOffset);
    }


    protected abstract @NonNull View getContentView();

    protected abstract @NonNull View getAnchorView();

    protected abstract @NonNull Activity getActivity();

}
