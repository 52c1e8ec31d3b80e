/*
 * Spins an attached view through a full turn every 2000 ms at a linear speed, restarting
 * endlessly. attach builds the animator once, for the first view given. Until then, start, stop,
 * pause and resume leave the view alone. Before KitKat, pause cancels the animator and resume
 * restarts it from zero.
 */
package com.melvitra.kcwc.animation;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 循环旋转动画
 */
public class RotateAnimator implements OverlayAnimator {

    private ObjectAnimator animator;

    boolean firstStart = true;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void pause() {
        if (animator != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                animator.cancel();
            } else {
                animator.pause();
            }
        }
    }

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void resume() {
        // A resume before any start call acts as start, so a screen that resumes first still
        // begins spinning.
        if (firstStart) {
            start();
        } else {
            if (animator != null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    animator.start();
                } else {
                    animator.resume();
                }
            }
        }
    }

    @Override
    public void start() {
        if (animator != null) {
            animator.start();
        }
        firstStart = false;
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public void release() {
        stop();
        // Clearing the animator lets a later attach build a new one.
        animator = null;
    }

    @Override
    public void attach(View view) {

        // 设置旋转动画
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
            animator.setDuration(2000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE); // 无限循环
            animator.setRepeatMode(ObjectAnimator.RESTART); // 循环模式
        }
    }
}
