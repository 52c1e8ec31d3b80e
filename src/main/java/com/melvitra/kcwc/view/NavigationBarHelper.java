/*
 * Keeps a view's height equal to the bottom of its window's visible frame, and offers static
 * checks for a software navigation bar. assistView registers a global-layout listener on the view.
 * That listener holds the helper instance, so the helper lives as long as the listener stays
 * registered. On every layout pass, the view's layout height is reset whenever the visible frame's
 * bottom changes. The static methods read a framework resource, a system property through
 * reflection, or the display sizes to decide whether a navigation bar is present and how tall it
 * is.
 */
package com.melvitra.kcwc.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;

public class NavigationBarHelper {
    private View contentView;
    private int  lastHeight;

    private ViewGroup.LayoutParams layoutParams;


    /**
     * 需要处理高度的View
     * 
     * @param contentView
     */
    public static void assistView(View contentView) {
        new NavigationBarHelper(contentView);
    }

    /**
     * The view must already have layout params, because they are read once here and then changed
     * directly in adjustContentHeight.
     */
    private NavigationBarHelper(View contentView) {
        this.contentView = contentView;
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                adjustContentHeight();
            }
        });
        layoutParams = contentView.getLayoutParams();
    }

    /**
     * The lastHeight guard stops a loop: requestLayout triggers another global layout, which sees
     * the same height and does nothing. lastHeight starts at 0, so the first pass with a non-zero
     * bottom always applies.
     */
    private void adjustContentHeight() {
        int newHeight = getVisibleHeight();
        if (newHeight != lastHeight) {
            layoutParams.height = newHeight;
            contentView.requestLayout();
            lastHeight = newHeight;
        }
    }

    private int getVisibleHeight() {
        Rect localRect = new Rect();
        contentView.getWindowVisibleDisplayFrame(localRect);
        // Returns the frame's bottom in window coordinates, not its height. A frame from y=75 to
        // y=1200 yields 1200, and it shrinks when something such as a soft keyboard covers the
        // lower screen.
        return localRect.bottom;
    }

    /**
     * Starts from the framework bool config_showNavigationBar, or false when that resource is
     * missing. The system property qemu.hw.mainkeys then overrides it: "1" means hardware keys and
     * no bar, and "0" forces a bar. Any reflection failure keeps the resource value.
     */
    public static boolean hasNavigationBar(Context context) {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavBar = (id > 0) ? rs.getBoolean(id) : false;

        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavBar = true;
            }
        } catch (Exception e) {}
        return hasNavBar;
    }

    /**
     * Returns 0 when no bar is detected or the framework has no navigation_bar_height dimension;
     * otherwise it returns that dimension in pixels.
     */
    public static int getNavigationBarHeight(Context context) {
        if (hasNavigationBar(context)) {
            Resources rs = context.getResources();
            int resourceId = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                return rs.getDimensionPixelSize(resourceId);
            }
        }
        return 0;
    }


    /**
     * 检查是否存在虚拟导航栏
     */
    public static boolean checkNavigationBar(Activity context) {
        // On API 17 and above, a real display height that differs from the usable height counts as
        // a bar. For example, a real height of 1920 against a usable height of 1794 gives true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = context.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            return realSize.y != size.y;
        } else {
            boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            // Below API 17, a device with a permanent menu key or a hardware back key is taken to
            // have no on-screen bar.
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }
}
