package com.melvitra.kcwc.util;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * Cross-fades the two layers of a title bar icon (a TransitionDrawable) when the bar collapses
 * or expands; other drawables are left as they are.
 */
public class AnimUtil {

    /** Fades to the second layer. */
    public static void startTransition(Drawable drawable, int durationMillis) {
        if (drawable instanceof TransitionDrawable) {
            ((TransitionDrawable) drawable).startTransition(durationMillis);
        }
    }

    /** Fades back to the first layer. */
    public static void reverseTransition(Drawable drawable, int durationMillis) {
        if (drawable instanceof TransitionDrawable) {
            ((TransitionDrawable) drawable).reverseTransition(durationMillis);
        }
    }

    public static void animateCollapsed(Drawable drawable, int durationMillis) {
        startTransition(drawable, durationMillis);
    }

    public static void animateExpanded(Drawable drawable, int durationMillis) {
        reverseTransition(drawable, durationMillis);
    }

    public static void animateShow(Drawable drawable, int durationMillis) {
        startTransition(drawable, durationMillis);
    }

    public static void animateHide(Drawable drawable, int durationMillis) {
        reverseTransition(drawable, durationMillis);
    }
}
