/*
 * Formats axis values with digit grouping and exactly one decimal digit. In an English locale,
 * 1234567.89 becomes "1,234,567.9" and 0.04 becomes "0.0". The axis argument is ignored.
 */
package com.melvitra.kcwc.potentialcustomertrack.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public class ThousandValueFormatter implements IAxisValueFormatter {

    private DecimalFormat format;

    public ThousandValueFormatter() {

        format = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        return "" + format.format(value);
    }
}
