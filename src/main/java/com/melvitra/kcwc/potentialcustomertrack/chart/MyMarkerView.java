/*
 * Chart marker that shows the highlighted entry's value as a whole number with thousands grouping.
 * Candle entries show their high and every other entry shows its y value. The offset places the
 * marker centred above the touched point.
 */
package com.melvitra.kcwc.potentialcustomertrack.chart;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.melvitra.kcwc.R;

public class MyMarkerView extends MarkerView {

    private TextView tagNameView;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        // The layout passed in must contain a TextView with id tag_name, because refreshContent
        // writes every value into it.
        tagNameView = (TextView) findViewById(R.id.tag_name);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        if (e instanceof CandleEntry) {

            CandleEntry ce = (CandleEntry) e;

            tagNameView.setText("" + Utils.formatNumber(ce.getHigh(), 0, true));
        } else {

            tagNameView.setText("" + Utils.formatNumber(e.getY(), 0, true));
        }

        // The base call runs after the text is set, so the marker is measured and laid out with
        // the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // Shifting by minus half the width and minus the full height puts the bottom centre on the
        // point, so a 120×40 marker moves by (-60, -40).
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
