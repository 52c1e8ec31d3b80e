// Stand-in for MPAndroidChart v3 (components.AxisBase): range, labels (entries), grid lines and the value formatter of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {
    public float[] mEntries = new float[0];
    public float[] mCenteredEntries = new float[0];
    public int mEntryCount;
    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawAxisLine = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels;
    protected boolean mCustomAxisMin, mCustomAxisMax;
    protected boolean mForceLabels;
    protected boolean mGranularityEnabled;
    protected float mGranularity = 1f;
    protected int mLabelCount = 6;
    protected float mSpaceMin, mSpaceMax;
    public float mAxisMinimum, mAxisMaximum, mAxisRange;
    /**
     * MPAndroidChart defaults both the grid and the axis line colour to Color.GRAY.
     */
    protected int mGridColor = 0xffdddddd;
    protected int mAxisLineColor = 0xff999999;

    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public void setCenterAxisLabels(boolean enabled) { mCenterAxisLabels = enabled; }
    public boolean isCenterAxisLabelsEnabled() { return mCenterAxisLabels && mEntryCount > 0; }
    public void setGridColor(int color) { mGridColor = color; }
    public void setAxisLineColor(int color) { mAxisLineColor = color; }
    public void setGranularity(float granularity) { mGranularity = granularity; mGranularityEnabled = true; }
    public void setGranularityEnabled(boolean enabled) { mGranularityEnabled = enabled; }
    public void setSpaceMin(float space) { mSpaceMin = space; }
    public void setSpaceMax(float space) { mSpaceMax = space; }

    public void setLabelCount(int count) { mLabelCount = Math.max(2, Math.min(25, count)); mForceLabels = false; }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        mForceLabels = force;
    }

    public int getLabelCount() { return mLabelCount; }

    public void setAxisMinimum(float min) { mCustomAxisMin = true; mAxisMinimum = min; mAxisRange = mAxisMaximum - min; }
    public void setAxisMaximum(float max) { mCustomAxisMax = true; mAxisMaximum = max; mAxisRange = max - mAxisMinimum; }
    public float getAxisMinimum() { return mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum; }

    public void setValueFormatter(IAxisValueFormatter f) { mAxisValueFormatter = f; }

    public IAxisValueFormatter getValueFormatter() {
        if (mAxisValueFormatter == null) {
            mAxisValueFormatter = new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    // MPAndroidChart's default formatter instead uses digit grouping and the
                    // axis's computed decimal count.
                    return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
                }
            };
        }
        return mAxisValueFormatter;
    }

    public String getFormattedLabel(int index) {
        return index < 0 || index >= mEntryCount ? "" : getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    /** Sets the range from the data (unless fixed) and computes the label values. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin - mSpaceMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax + mSpaceMax;
        // An empty range becomes [min, min + 1] here, while MPAndroidChart widens it by 1 on each
        // side.
        if (max <= min) max = min + 1;
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = max - min;
        computeEntries();
    }

    protected void computeEntries() {
        int count = mLabelCount;
        if (mForceLabels) {
            mEntryCount = count;
            mEntries = new float[count];
            float step = mAxisRange / Math.max(1, count - 1);
            for (int i = 0; i < count; i++) mEntries[i] = mAxisMinimum + step * i;
        } else {
            // The step divides by count - 1 and rounds up within its magnitude (range 10 with 6
            // labels gives step 2). MPAndroidChart's renderer divides by the label count and
            // rounds to the next significant digit.
            double raw = mAxisRange / Math.max(1, count - 1);
            if (mGranularityEnabled && raw < mGranularity) raw = mGranularity;
            double mag = Math.pow(10, Math.floor(Math.log10(raw)));
            double step = Math.ceil(raw / mag) * mag;
            double first = Math.ceil(mAxisMinimum / step) * step;
            int n = 0;
            for (double v = first; v <= mAxisMaximum + step * 1e-6; v += step) n++;
            mEntryCount = n;
            mEntries = new float[n];
            for (int i = 0; i < n; i++) mEntries[i] = (float) (first + step * i);
        }
        mCenteredEntries = new float[mEntryCount];
        float offset = mEntryCount > 1 ? (mEntries[1] - mEntries[0]) / 2f : 0;
        for (int i = 0; i < mEntryCount; i++) mCenteredEntries[i] = mEntries[i] + offset;
    }
}
