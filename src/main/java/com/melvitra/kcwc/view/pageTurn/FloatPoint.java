/*
 * Mutable pair of float x and y coordinates; the no-argument constructor gives the point (0, 0).
 */
package com.melvitra.kcwc.view.pageTurn;

public class FloatPoint {
    public float x, y;
    public FloatPoint() {
        this.x = 0;
        this.y = 0;
    }
    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
