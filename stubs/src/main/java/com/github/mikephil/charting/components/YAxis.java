// Stand-in for MPAndroidChart v3 (components.YAxis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    private final AxisDependency mAxisDependency;
    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTopPercent = 10f;

    public YAxis(AxisDependency dependency) {
        mAxisDependency = dependency;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public void setPosition(YAxisLabelPosition position) { mPosition = position; }
    public YAxisLabelPosition getLabelPosition() { return mPosition; }
    public void setSpaceTop(float percent) { mSpaceTopPercent = percent; }
    public float getSpaceTop() { return mSpaceTopPercent; }

    @Override
    public void calculate(float dataMin, float dataMax) {
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) range = Math.abs(dataMax) == 0 ? 1 : Math.abs(dataMax);
        // Only the top is padded here, while MPAndroidChart also lowers the minimum by a bottom
        // space of 10 % by default.
        super.calculate(dataMin, dataMax + range / 100f * mSpaceTopPercent);
    }
}
