/*
 * Checks whether a touch point, widened by HIT_RADIUS on each side, overlaps a tag point's
 * rectangle.
 */
package com.melvitra.kcwc.view.tagimage;

import android.graphics.RectF;

public class TagHitTest {
    public static final int HIT_RADIUS = 5;
    public static RectF HIT_RECT = new RectF();

    public static boolean hitTest(float x, float y, TagPointMovable point) {
        HIT_RECT.set(x - HIT_RADIUS, y - HIT_RADIUS, x + HIT_RADIUS, y + HIT_RADIUS);
        return point.getRect().intersect(HIT_RECT);
    }
}
