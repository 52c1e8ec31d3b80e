// Stand-in for MPAndroidChart v3 (components.ComponentBase): enabled flag, text size/colour and offsets shared by axes, legend, description.
package com.github.mikephil.charting.components;

import android.content.res.Resources;
import android.graphics.Color;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f * Resources.getSystem().getDisplayMetrics().scaledDensity;
    protected int mTextColor = Color.BLACK;
    protected float mXOffset = 5f;
    protected float mYOffset = 5f;

    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public boolean isEnabled() { return mEnabled; }
    /**
     * There is no clamp here, unlike MPAndroidChart, which limits the size to 6–24 dp before
     * converting it.
     */
    public void setTextSize(float sizeDp) { mTextSize = sizeDp * Resources.getSystem().getDisplayMetrics().scaledDensity; }
    public float getTextSize() { return mTextSize; }
    public void setTextColor(int color) { mTextColor = color; }
    public int getTextColor() { return mTextColor; }
    public void setXOffset(float x) { mXOffset = x; }
    public void setYOffset(float y) { mYOffset = y; }
    public float getXOffset() { return mXOffset; }
    public float getYOffset() { return mYOffset; }
}
