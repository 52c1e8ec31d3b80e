/*
 * Scales ViewPager pages by their offset from the centre. The current page stays at full size, and
 * neighbours shrink toward minScale as they move away, pinned to their inner edge. A page fully
 * off-screen on either side is held at minScale.
 */
package com.melvitra.kcwc.view;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {


    private static final float MAX_SCALE = 1.0f;
    /**
     * Static, so the value given to the one-argument constructor applies to all instances,
     * including ones built earlier.
     */
    private static float minScale = 0.8f;

    public ScalePageTransformer() {

    }

    public ScalePageTransformer(float min) {
        minScale = min;
    }


    @Override
    public void transformPage(View page, float position) {

        // Pages on the left pivot on their right edge, so they shrink toward the centre page.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            com.nineoldandroids.view.ViewHelper.setPivotX(page, page.getWidth());
            com.nineoldandroids.view.ViewHelper.setPivotY(page, page.getHeight() / 2);
            page.setScaleY(minScale);
            page.setScaleX(minScale);
        } else if (Float.compare(position, 0) < 0) {
            // [-1,0) 从左滑出屏幕
            com.nineoldandroids.view.ViewHelper.setPivotX(page, page.getWidth());
            com.nineoldandroids.view.ViewHelper.setPivotY(page, page.getHeight() / 2);
            // Linear between the two scales: position -0.25 with minScale 0.8 gives 0.8 + 0.2 *
            // 0.75 = 0.95. At -1 it reaches minScale.
            float scale = minScale + (MAX_SCALE - minScale) * (MAX_SCALE - Math.abs(position));
            page.setScaleY(scale);
            page.setScaleX(scale);

        } else if (Float.compare(position, 0) == 0) { // [0]  在屏幕中央

            // The pivot is left as last set, which has no effect at scale 1.
            page.setScaleY(MAX_SCALE);
            page.setScaleX(MAX_SCALE);

        } else if (position <= 1) { // (0,1]  右侧划入屏幕
            // Pages on the right pivot on their left edge, mirroring the left side, and use the
            // same formula on the absolute position.
            com.nineoldandroids.view.ViewHelper.setPivotX(page, 0);
            com.nineoldandroids.view.ViewHelper.setPivotY(page, page.getHeight() / 2);
            // Scale the page down (between minScale and 1)
            float scale = minScale + (MAX_SCALE - minScale) * (MAX_SCALE - Math.abs(position));
            page.setScaleY(scale);
            page.setScaleX(scale);
        } else { // (1,+Infinity]  右侧完全平移出屏幕范围
            // This page is way off-screen to the right.
            com.nineoldandroids.view.ViewHelper.setPivotX(page, 0);
            com.nineoldandroids.view.ViewHelper.setPivotY(page, page.getHeight() / 2);
            page.setScaleY(minScale);
            page.setScaleX(minScale);
        }
    }
}
