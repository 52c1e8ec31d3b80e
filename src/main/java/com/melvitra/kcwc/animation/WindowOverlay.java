/*
 * Base for overlays shown in a separate window. attach keeps the context and WindowManager of the
 * given view and has the subclass create the overlay view, but only on its first call; later calls
 * are ignored. show does nothing when the view already has a parent and hide does nothing when it
 * has none, so either can be called twice.
 */
package com.melvitra.kcwc.animation;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * 使用{@link android.view.WindowManager} 添加的遮罩层动画
 */
public abstract class WindowOverlay implements OverlayAnimator {

    protected WindowManager windowManager;
    protected Context context;
    protected View view;

    @Override
    public void attach(View view) {
        if (windowManager == null) {
            context = view.getContext();
            windowManager = (WindowManager) view.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);

            this.view = createView(view.getContext());
        }
    }

    /**
     * 直接显示遮罩
     */
    public void show() {
        if (view.getParent() != null) {
            return;
        }

        windowManager.addView(view, createLayoutParams());
    }

    /**
     * 移除遮罩
     */
    public void hide() {
        // 未添加到窗口时不能移除
        if (view.getParent() == null) {
            return;
        }

        windowManager.removeViewImmediate(view);
    }

    protected abstract View createView(Context context);

    protected abstract WindowManager.LayoutParams createLayoutParams();
}
