// Stand-in for MPAndroidChart v3 (charts.Chart): a View holding chart data, the x axis, legend, description and marker; a tap highlights the
// nearest entry and shows the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    protected XAxis mXAxis = new XAxis();
    protected Legend mLegend = new Legend();
    protected Description mDescription = new Description();
    protected IMarker mMarker;
    protected ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected Highlight mHighlight;
    protected Entry mHighlightEntry;
    protected boolean mTouchEnabled = true;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float density;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() { return mData; }

    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    public abstract void notifyDataSetChanged();

    public XAxis getXAxis() { return mXAxis; }
    public Legend getLegend() { return mLegend; }
    public Description getDescription() { return mDescription; }
    public void setDescription(Description description) { mDescription = description; }
    public void setMarker(IMarker marker) { mMarker = marker; }
    public IMarker getMarker() { return mMarker; }
    public ViewPortHandler getViewPortHandler() { return mViewPortHandler; }
    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    protected abstract float[] entryPixel(Entry e, int dataSetIndex);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float best = Float.MAX_VALUE;
            Highlight hit = null;
            Entry hitEntry = null;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float[] px = entryPixel(e, s);
                    // A tap picks the entry with the smallest |dx| + |dy|/4 across every data set,
                    // with no distance limit. MPAndroidChart instead narrows to the entries
                    // closest in x, then caps the distance at its maximum highlight distance.
                    float d = Math.abs(px[0] - event.getX()) + Math.abs(px[1] - event.getY()) / 4f;
                    if (d < best) {
                        best = d;
                        hit = new Highlight(e.getX(), e.getY(), s);
                        hitEntry = e;
                    }
                }
            }
            if (hit != null && mHighlight != null && mHighlight.getX() == hit.getX() && mHighlight.getDataSetIndex() == hit.getDataSetIndex()) {
                hit = null;
                hitEntry = null;
            }
            mHighlight = hit;
            mHighlightEntry = hitEntry;
            if (hit != null && mMarker != null) mMarker.refreshContent(hitEntry, hit);
            invalidate();
            return true;
        }
        return true;
    }

    protected void drawMarker(Canvas canvas) {
        // Here only x is checked against the viewport, and the marker content is refreshed only on
        // a tap. MPAndroidChart checks both coordinates and refreshes the marker before every
        // draw.
        if (mMarker == null || mHighlight == null || mHighlightEntry == null) return;
        float[] px = entryPixel(mHighlightEntry, mHighlight.getDataSetIndex());
        if (!mViewPortHandler.isInBoundsX(px[0])) return;
        mMarker.draw(canvas, px[0], px[1]);
    }

    protected void drawDescriptionAndEmpty(Canvas canvas) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (isEmpty()) {
            // The no-data text is gray here, while MPAndroidChart draws it in an orange tone by
            // default.
            mTextPaint.setColor(Color.GRAY);
            mTextPaint.setTextSize(12 * density);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
        }
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(mDescription.getTextSize());
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset() * density,
                    getHeight() - mDescription.getYOffset() * density, mTextPaint);
        }
    }
}
