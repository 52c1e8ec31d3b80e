package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width popup that rises from the bottom of the screen. The constructor builds the content
 * from the data through the subclass's create hook (subclasses use one of four hook names; the
 * first that returns a view is used) and sets it as the content view, so subclass fields assigned
 * in the hook are ready when the subclass constructor body runs.
 *
 * @param <T> the data the content is built from
 */
public abstract class BottomPushPopupWindow<T> extends PopupWindow {

    protected Context context;
    protected Context mContext;

    public BottomPushPopupWindow(Context context, T data) {
        super(context);
        this.context = context;
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(isAutoDismissable());
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View content = createContentView(data);
        if (content == null) {
            content = createView(data);
        }
        if (content == null) {
            content = onCreateView(data);
        }
        if (content == null) {
            content = onCreateContentView(data);
        }
        if (content != null && getContentView() != content) {
            setContentView(content);
        }
    }

    protected View createContentView(T data) {
        return null;
    }

    protected View createView(T data) {
        return null;
    }

    protected View onCreateView(T data) {
        return null;
    }

    protected View onCreateContentView(T data) {
        return null;
    }

    /** Whether a touch outside the popup dismisses it. */
    protected boolean isAutoDismissable() {
        return true;
    }

    /** Shows the popup at the bottom of the activity's window. */
    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void showAtBottom(Activity activity) {
        show(activity);
    }
}
