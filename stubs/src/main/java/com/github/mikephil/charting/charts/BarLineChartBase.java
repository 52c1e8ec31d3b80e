// Stand-in for MPAndroidChart v3 (charts.BarLineChartBase): the x/y axis chart frame: axes, grid, labels, legend and the data drawing hook.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    protected Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom;
    protected final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() { return mAxisLeft; }
    public YAxis getAxisRight() { return mAxisRight; }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) { mXAxisRenderer = renderer; }
    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }
    public void setDrawBorders(boolean enabled) { mDrawBorders = enabled; }
    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }
    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    /** Extra room on each x side, e.g. for bars. */
    protected float xPadding() {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin() - xPadding(), mData.getXMax() + xPadding());
        // Zero is always kept in the y range, and both axes get one range from all sets.
        // MPAndroidChart by default starts an axis a little below its data's minimum, and ranges
        // each axis over the sets bound to it.
        float yMin = Math.min(0, mData.getYMin());
        mAxisLeft.calculate(yMin, mData.getYMax());
        mAxisRight.calculate(yMin, mData.getYMax());
    }

    protected void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        Paint p = new Paint();
        p.setTextSize(mAxisLeft.getTextSize());
        float left = 8 * density, right = 8 * density, top = 8 * density, bottom = 8 * density;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() && mAxisLeft.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
            left += Utils.calcTextWidth(p, mAxisLeft.getFormattedLabel(mAxisLeft.mEntryCount - 1)) + 4 * density;
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += Utils.calcTextWidth(p, mAxisRight.getFormattedLabel(mAxisRight.mEntryCount - 1)) + 4 * density;
        }
        float xLabel = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled() ? mXAxis.getTextSize() * 1.6f
                + (mXAxis.getLabelRotationAngle() != 0 ? mXAxis.getTextSize() * 2 : 0) : 0;
        if (mXAxis.getPosition() == XAxis.XAxisPosition.TOP) top += xLabel;
        else bottom += xLabel;
        if (mLegend.isEnabled()) {
            float h = mLegend.getTextSize() * 1.8f;
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) top += h;
            else bottom += h;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    @Override
    protected float[] entryPixel(Entry e, int dataSetIndex) {
        // Every set is placed through the left axis's transformer, even one bound to the right
        // axis, which MPAndroidChart maps through that axis's own transformer.
        float[] pts = {e.getX(), e.getY()};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        return pts;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            drawDescriptionAndEmpty(canvas);
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            mLinePaint.setStyle(Paint.Style.FILL);
            mLinePaint.setColor(0xfff0f0f0);
            canvas.drawRect(mViewPortHandler.getContentRect(), mLinePaint);
        }
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setStrokeWidth(density);
        drawYAxis(canvas, mAxisLeft, mLeftAxisTransformer, true);
        drawYAxis(canvas, mAxisRight, mRightAxisTransformer, false);
        if (mXAxis.isEnabled()) {
            float[] pts = new float[2];
            for (int i = 0; i < mXAxis.mEntryCount; i++) {
                pts[0] = mXAxis.mEntries[i];
                mLeftAxisTransformer.pointValuesToPixel(pts);
                if (mXAxis.isDrawGridLinesEnabled() && mViewPortHandler.isInBoundsX(pts[0])) {
                    // Grid and axis line colours are fixed here, where MPAndroidChart takes them
                    // from the axis's grid colour and axis line colour settings.
                    mLinePaint.setColor(0xffdddddd);
                    canvas.drawLine(pts[0], mViewPortHandler.contentTop(), pts[0], mViewPortHandler.contentBottom(), mLinePaint);
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                mLinePaint.setColor(0xff999999);
                float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? mViewPortHandler.contentTop() : mViewPortHandler.contentBottom();
                canvas.drawLine(mViewPortHandler.contentLeft(), y, mViewPortHandler.contentRight(), y, mLinePaint);
            }
        }
        if (mDrawBorders) {
            mLinePaint.setColor(Color.BLACK);
            canvas.drawRect(mViewPortHandler.getContentRect(), mLinePaint);
        }
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        drawData(canvas);
        canvas.restoreToCount(save);
        mXAxisRenderer.renderAxisLabels(canvas);
        drawLegend(canvas);
        drawDescriptionAndEmpty(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas canvas, YAxis axis, Transformer trans, boolean left) {
        if (!axis.isEnabled()) return;
        float[] pts = new float[2];
        mTextPaint.setTextSize(axis.getTextSize());
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        for (int i = 0; i < axis.mEntryCount; i++) {
            pts[1] = axis.mEntries[i];
            trans.pointValuesToPixel(pts);
            if (axis.isDrawGridLinesEnabled()) {
                mLinePaint.setColor(0xffdddddd);
                canvas.drawLine(mViewPortHandler.contentLeft(), pts[1], mViewPortHandler.contentRight(), pts[1], mLinePaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                float x = left ? mViewPortHandler.contentLeft() - 4 * density : mViewPortHandler.contentRight() + 4 * density;
                if (axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART) {
                    x = left ? mViewPortHandler.contentLeft() + 4 * density : mViewPortHandler.contentRight() - 4 * density;
                    mTextPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                }
                canvas.drawText(axis.getFormattedLabel(i), x, pts[1] + axis.getTextSize() / 3, mTextPaint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            mLinePaint.setColor(0xff999999);
            float x = left ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
            canvas.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mLinePaint);
        }
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mData == null) return;
        mTextPaint.setTextSize(mLegend.getTextSize());
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? mLegend.getTextSize() * 1.2f
                : getHeight() - mLegend.getTextSize() * 0.4f;
        float x = 8 * density;
        float form = mLegend.getFormSize() * density;
        Paint formPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            formPaint.setColor(set.getColor());
            // Every form other than LINE is drawn as a square, so CIRCLE shows as a square here,
            // unlike in MPAndroidChart.
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                formPaint.setStrokeWidth(2 * density);
                canvas.drawLine(x, y - form / 2, x + form, y - form / 2, formPaint);
            } else {
                canvas.drawRect(x, y - form, x + form, y, formPaint);
            }
            x += form + 4 * density;
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, x, y, mTextPaint);
            x += Utils.calcTextWidth(mTextPaint, label) + 12 * density;
        }
    }

    protected abstract void drawData(Canvas canvas);

    protected String formatValue(IDataSet<? extends Entry> set, Entry e, int index) {
        if (set.getValueFormatter() != null) return set.getValueFormatter().getFormattedValue(e.getY(), e, index, mViewPortHandler);
        float v = e.getY();
        // Without a set formatter, a whole value prints with no decimals and any other value with
        // one. MPAndroidChart's default formatter picks its digit count from the data's range.
        return v == (long) v ? String.valueOf((long) v) : String.format(java.util.Locale.US, "%.1f", v);
    }
}
