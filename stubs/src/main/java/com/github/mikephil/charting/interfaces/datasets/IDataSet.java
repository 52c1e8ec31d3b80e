// Stand-in for MPAndroidChart v3 (interfaces.datasets.IDataSet): a labelled, coloured series of entries.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;

public interface IDataSet<T extends Entry> {
    String getLabel();

    int getEntryCount();

    T getEntryForIndex(int index);

    int getColor();

    int getColor(int index);

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getValueTextColor();

    IValueFormatter getValueFormatter();

    void setValueFormatter(IValueFormatter f);

    void setValueTextSize(float size);

    void setDrawValues(boolean enabled);

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
