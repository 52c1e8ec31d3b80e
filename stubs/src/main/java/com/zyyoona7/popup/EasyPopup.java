// Stand-in for EasyPopup (com.zyyoona7.popup): a PopupWindow built from a layout, shown at an anchor view with
// vertical/horizontal placement relative to it.
package com.zyyoona7.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class EasyPopup {
    public static final class VerticalGravity {
        public static final int CENTER = 0, ABOVE = 1, BELOW = 2, ALIGN_TOP = 3, ALIGN_BOTTOM = 4;
    }

    public static final class HorizontalGravity {
        public static final int CENTER = 0, LEFT = 1, RIGHT = 2, ALIGN_LEFT = 3, ALIGN_RIGHT = 4;
    }

    private PopupWindow popupWindow;
    private Context context;
    private View contentView;
    private boolean focusAndOutside = true;
    private boolean dimBackground;
    private PopupWindow.OnDismissListener dismissListener;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutside = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.dimBackground = enable;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
        if (popupWindow != null) popupWindow.setOnDismissListener(wrapDismiss());
        return this;
    }

    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutside);
        popupWindow.setOutsideTouchable(focusAndOutside);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOnDismissListener(wrapDismiss());
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return this;
    }

    private PopupWindow.OnDismissListener wrapDismiss() {
        return new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setDim(1f);
                if (dismissListener != null) dismissListener.onDismiss();
            }
        };
    }

    private void setDim(float alpha) {
        if (!dimBackground || !(context instanceof Activity)) return;
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }

    public View getContentView() {
        return contentView;
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    public void showAsDropDown(View anchor) {
        if (popupWindow == null) apply();
        setDim(0.7f);
        popupWindow.showAsDropDown(anchor);
    }

    /** Shows the popup beside anchor: vertical (ABOVE, BELOW, ...) and horizontal (LEFT, RIGHT, ...) placement plus x/y offsets. */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity, int x, int y) {
        if (popupWindow == null) apply();
        int w = contentView.getMeasuredWidth(), h = contentView.getMeasuredHeight();
        int offX = 0, offY = 0;
        switch (vertGravity) {
            case VerticalGravity.ABOVE: offY = -(h + anchor.getHeight()); break;
            case VerticalGravity.ALIGN_BOTTOM: offY = -h; break;
            case VerticalGravity.CENTER: offY = -(h + anchor.getHeight()) / 2; break;
            case VerticalGravity.ALIGN_TOP: offY = -anchor.getHeight(); break;
            default: break;
        }
        switch (horizGravity) {
            case HorizontalGravity.LEFT: offX = -w; break;
            case HorizontalGravity.ALIGN_RIGHT: offX = -(w - anchor.getWidth()); break;
            case HorizontalGravity.CENTER: offX = (anchor.getWidth() - w) / 2; break;
            case HorizontalGravity.RIGHT: offX = anchor.getWidth(); break;
            default: break;
        }
        setDim(0.7f);
        popupWindow.showAsDropDown(anchor, offX + x, offY + y);
    }
}
