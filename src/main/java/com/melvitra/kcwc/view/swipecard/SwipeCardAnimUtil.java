package com.melvitra.kcwc.view.swipecard;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.app.Activity;
import android.view.View;

/**
 * Enter and exit animations of a card detail page: its content fades and grows in from the card,
 * and fades and shrinks out again.
 */
public final class SwipeCardAnimUtil {
    private static final float CARD_SCALE = 0.85f;

    private SwipeCardAnimUtil() {
    }

    public static void startEnterAnim(Activity activity, long duration, TimeInterpolator interpolator,
                                      Animator.AnimatorListener listener) {
        View content = activity.findViewById(android.R.id.content);
        content.setAlpha(0f);
        content.setScaleX(CARD_SCALE);
        content.setScaleY(CARD_SCALE);
        content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(duration).setInterpolator(interpolator)
                .setListener(listener).start();
    }

    public static void startExitAnim(Activity activity, long duration, TimeInterpolator interpolator) {
        View content = activity.findViewById(android.R.id.content);
        content.animate().alpha(0f).scaleX(CARD_SCALE).scaleY(CARD_SCALE).setDuration(duration)
                .setInterpolator(interpolator).setListener(null).start();
    }
}
