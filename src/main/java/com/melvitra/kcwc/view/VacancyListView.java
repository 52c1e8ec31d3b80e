/*
 * Shows one grey, centred hint inside a vertical LinearLayout. The hint starts with a default text
 * until setmHintText replaces it.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The empty state of a list: a centred hint text.
 */
public class VacancyListView extends LinearLayout {

    private final TextView hintView;

    public VacancyListView(Context context) {
        // Passing null attrs sends a view built in code through the same setup as one inflated
        // from XML.
        this(context, null);
    }

    public VacancyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Centring both the layout and the text keeps the hint in the middle at whatever size the
        // parent gives.
        setGravity(Gravity.CENTER);
        hintView = new TextView(context);
        hintView.setTextColor(0xFF999999);
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        hintView.setGravity(Gravity.CENTER);
        hintView.setText("暂无数据");
        addView(hintView);
    }

    public void setmHintText(String text) {
        hintView.setText(text);
    }
}
