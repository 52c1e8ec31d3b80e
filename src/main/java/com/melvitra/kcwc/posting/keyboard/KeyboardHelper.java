package com.melvitra.kcwc.posting.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Utils for soft keyboard.
 */
public class KeyboardHelper {

    public interface OnStatusChangeListener{
        void onStatusChange(boolean visible);
    }

    /**
     * The listener stays attached to the decor view and fires on every layout pass, but the
     * callback runs only when visibility flips.
     */
    public static void bindKeyboardListener(Activity activity,OnStatusChangeListener listener){
        // Starts as hidden, so a keyboard already open at bind time is reported on the first
        // layout and a hidden one is not reported.
        final AtomicBoolean last = new AtomicBoolean(false);
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(()->{
            checkStatusChange(activity,last,listener);
        });
    }

    private static void checkStatusChange(Activity activity,AtomicBoolean last,OnStatusChangeListener listener){
        boolean curr = KeyboardHelper.isKeyboardVisible(activity);

        // Succeeds only when the stored state is the opposite of the current one, so each change
        // is reported once and the new state is stored.
        if(last.compareAndSet(!curr,curr)){
            listener.onStatusChange(curr);
        }
    }


    /**
     * Show soft keyboard on target view.
     */
    public static void showKeyboard(EditText view) {
        // Focus comes first so the input method targets this view; SHOW_IMPLICIT allows the system
        // to decline showing it.
        view.requestFocus();
        ((InputMethodManager) view.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Hide the soft keyboard.
     *
     * Note : you have to pick a view what with a window token, for example, any {@link EditText} which is focused.
     */
    public static void hideKeyboard(View view) {
        ((InputMethodManager) view.getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Hide the soft keyboard of the currently focused view.
     *
     * @param activity current activity.
     */
    public static void hideKeyboard(Activity activity) {
        // The focused view, or the decor view when none has focus, is used only for its window token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideKeyboard(view);
    }

    /**
     * Check if any soft keyboard shown up in {@link Activity} which you are current on.
     *
     * @param activity requires a current {@link Activity}.
     * @return keyboard state.
     */
    public static boolean isKeyboardVisible(Activity activity){
        return getKeyboardHeight(activity) > 0;
    }

    /**
     * Get keyboard display height.
     */
    public static int getKeyboardHeight(Activity activity){
        final View decorView = activity.getWindow().getDecorView();
        final int heightPhone = decorView.getHeight();
        final int statusBar = getStatusBarHeight(activity);
        final int navBar = getNavigationBarHeight(activity);

        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        // Height is the part of the window not covered by bars or the visible frame. Example:
        // decor 2000, status 60, nav 120, visible frame 60..1180 gives 2000-60-120-1120 = 700.
        int keyboard = heightPhone - statusBar - navBar - (rect.bottom - rect.top);

        return keyboard;
    }

    /**
     * Get status bar height.
     */
    public static int getStatusBarHeight(Context context)
    {
        //通过资源名获取资源id
        Resources resources = context.getApplicationContext().getResources();
        // Reads the platform's status_bar_height dimen; the result is in pixels.
        int resourceID = resources.getIdentifier("status_bar_height",
                "dimen", "android");
        //最终返回获取资源的大小(单位为像素)
        int height = resources.getDimensionPixelSize(resourceID);
        return height;
    }

    /**
     * Get navigation bar height.
     */
    public static int getNavigationBarHeight(Context context)
    {
        Resources resources = context.getApplicationContext().getResources();
        // Reads the platform's navigation_bar_height dimen; the result is in pixels.
        int resourceID = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //最终返回获取资源的大小(单位为像素)
        int height = resources.getDimensionPixelSize(resourceID);
        return height;
    }
}
