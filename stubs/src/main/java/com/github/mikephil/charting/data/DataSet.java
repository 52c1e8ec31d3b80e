// Stand-in for MPAndroidChart v3 (data.DataSet): the entries of one series with its label, colour and value text settings.
package com.github.mikephil.charting.data;

import android.content.res.Resources;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {
    protected List<T> mValues;
    private final String label;
    private int color = 0xff8ceaff;
    private int[] colors;
    private boolean drawValues = true;
    private float valueTextSize = 9f * Resources.getSystem().getDisplayMetrics().scaledDensity;
    private int valueTextColor = Color.DKGRAY;
    private IValueFormatter valueFormatter;
    private int highLightColor = 0xffffbb73;
    private boolean highlightEnabled = true;
    private float formSize = 8f;

    public DataSet(List<T> values, String label) {
        this.mValues = values == null ? new ArrayList<T>() : values;
        this.label = label;
    }

    @Override public String getLabel() { return label; }
    @Override public int getEntryCount() { return mValues.size(); }
    @Override public T getEntryForIndex(int index) { return mValues.get(index); }
    public List<T> getValues() { return mValues; }
    @Override public int getColor() { return color; }
    public void setColor(int color) { this.color = color; colors = null; }
    /** Colours used in turn for the entries (the first is the set's colour). */
    public void setColors(int... colors) { this.colors = colors; if (colors.length > 0) this.color = colors[0]; }
    public int getColor(int index) { return colors == null || colors.length == 0 ? color : colors[index % colors.length]; }
    @Override public boolean isDrawValuesEnabled() { return drawValues; }
    @Override public void setDrawValues(boolean enabled) { drawValues = enabled; }
    @Override public float getValueTextSize() { return valueTextSize; }
    @Override public void setValueTextSize(float sizeDp) { valueTextSize = sizeDp * Resources.getSystem().getDisplayMetrics().scaledDensity; }
    @Override public int getValueTextColor() { return valueTextColor; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    /**
     * This stub returns the stored formatter, null by default, whereas the library's DataSet hands
     * back its default value formatter when none is set and ignores a null given to
     * setValueFormatter.
     */
    @Override public IValueFormatter getValueFormatter() { return valueFormatter; }
    @Override public void setValueFormatter(IValueFormatter f) { valueFormatter = f; }
    public int getHighLightColor() { return highLightColor; }
    public void setHighlightEnabled(boolean enabled) { highlightEnabled = enabled; }
    public boolean isHighlightEnabled() { return highlightEnabled; }
    public void setFormSize(float size) { formSize = size; }
    public float getFormSize() { return formSize; }
    public void setHighLightColor(int color) { highLightColor = color; }

    @Override public float getXMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getX()); return mValues.isEmpty() ? 0 : m; }
    @Override public float getXMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getX()); return mValues.isEmpty() ? 0 : m; }
    @Override public float getYMin() { float m = Float.MAX_VALUE; for (T e : mValues) m = Math.min(m, e.getY()); return mValues.isEmpty() ? 0 : m; }
    @Override public float getYMax() { float m = -Float.MAX_VALUE; for (T e : mValues) m = Math.max(m, e.getY()); return mValues.isEmpty() ? 0 : m; }
}
