/*
 * Stacks two centered lines in one pale color, a 16sp title over a 13sp subtitle, each set through
 * its own setter and empty until then.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two lines of text describing who a red packet is for: a title and a subtitle.
 */
public class RepackUserTypeView extends LinearLayout {

    private final TextView title1Tv;
    private final TextView title2Tv;

    public RepackUserTypeView(Context context) {
        this(context, null);
    }

    /**
     * Adds both text views in code, so the layout needs no children of its own; layout inflation
     * uses this two-argument form.
     */
    public RepackUserTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title1Tv = new TextView(context);
        title1Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title1Tv.setTextColor(0xFFFFE2B1);
        title1Tv.setGravity(Gravity.CENTER);
        addView(title1Tv);
        title2Tv = new TextView(context);
        title2Tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        title2Tv.setTextColor(0xFFFFE2B1);
        title2Tv.setGravity(Gravity.CENTER);
        addView(title2Tv);
    }

    public void setTitle1TvText(String text) {
        title1Tv.setText(text);
    }

    public void setTitle2TvText(String text) {
        title2Tv.setText(text);
    }
}
