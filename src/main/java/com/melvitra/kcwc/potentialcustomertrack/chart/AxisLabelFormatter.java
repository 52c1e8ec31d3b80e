/*
 * Turns a numeric axis position into a text label by cutting it to an int and wrapping it around
 * the label list, so positions past the end repeat the labels in a cycle.
 */
package com.melvitra.kcwc.potentialcustomertrack.chart;

import android.util.Log;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.List;

public class AxisLabelFormatter implements IAxisValueFormatter {

    private static final String TAG = "MyXFormatter";

    private List<String> labels;

    public AxisLabelFormatter(List<String> labels) {

        this.labels = labels;
    }


    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        Log.e(TAG, "----->getFormattedValue: " + value);

        int index = (int) value;

        Log.e(TAG, "----->getFormattedValue: " + index % labels.size());

        // The list must hold at least one label. With three labels, 4.2 gives index 4 and label 1,
        // and -1.7 gives -1 % 3 = -1, which abs turns into label 1.
        return labels.get(Math.abs(index % labels.size()));
    }
}
