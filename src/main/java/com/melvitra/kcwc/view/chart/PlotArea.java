/*
 * An abstract rectangle whose subclasses supply left, top, width and height, which are read afresh
 * on every call. Right and bottom are derived from those four, and the inner rectangle shrinks
 * each side by its fixed margin. Example: left 20, width 360 and margins of 10 give right 380,
 * inner left 30, inner right 370 and inner width 340.
 */
package com.melvitra.kcwc.view.chart;

public abstract class PlotArea {
    private float leftMargin;

    private float topMargin;

    private float rightMargin;

    private float bottomMargin;

    public PlotArea(float leftMargin, float topMargin, float rightMargin, float bottomMargin) {
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.rightMargin = rightMargin;
        this.bottomMargin = bottomMargin;
    }

    public float getLeftMargin() {
        return leftMargin;
    }

    public float getTopMargin() {
        return topMargin;
    }

    public float getRightMargin() {
        return rightMargin;
    }

    public float getBottomMargin() {
        return bottomMargin;
    }

    public abstract float getLeft();

    public abstract float getTop();

    public abstract float getWidth();

    public abstract float getHeight();

    public float getRight() {
        return this.getLeft() + this.getWidth();
    }

    public float getBottom() {
        return this.getTop() + this.getHeight();
    }

    public float getInnerLeft() {
        return this.getLeft() + leftMargin;
    }

    public float getInnerRight() {
        return this.getRight() - rightMargin;
    }

    public float getInnerTop() {
        return this.getTop() + topMargin;
    }

    public float getInnerBottom() {
        return this.getBottom() - bottomMargin;
    }

    public float getInnerWidth() {
        return this.getWidth() - leftMargin - rightMargin;
    }

    public float getInnerHeight() {
        return this.getHeight() - topMargin - bottomMargin;
    }
}
