/*
 * Declares the geometry operations a hive-style layout works through: mapping an adapter position
 * to a row, column, span count and cell layout, moving points and rects onto the hex grid, and
 * working out child order, offsets and scales under an arrange mode. Only signatures appear here,
 * so every result comes from the implementing class.
 */
package com.melvitra.kcwc.view.hivemanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;

import java.util.List;

interface HiveLayoutCalculator {
    @HiveFlags.HiveAlignment
    int getColumnIndex(int position);

    double calculateAngle(float offsetY);

    @HiveFlags.HiveOrientation
    int getRowIndex(int position);

    CellLayout getItemLayout(int position);

    int getSpanCount(int position);

    PointF toHexCenter(@NonNull PointF point);

    PointF offsetPoint(@NonNull PointF point, int position, float width);

    /**
     * getChildIndex, getPositionInGroup, getItemOffset and getLeftOffset share one parameter
     * shape: a non-negative index or shift, an ArrangeMode value and a non-negative item count, as
     * the IntRange annotations mark.
     */
    int getChildIndex(@IntRange(from = 0) int index, @HiveLayoutManager.ArrangeMode int mode, @IntRange(from = 0) int itemCount);

    int getPositionInGroup(@IntRange(from = 0) int index, @HiveLayoutManager.ArrangeMode int mode, @IntRange(from = 0) int itemCount);

    int getItemOffset(@IntRange(from = 0) int index, @HiveLayoutManager.ArrangeMode int mode, @IntRange(from = 0) int itemCount);

    RectF offsetRect(@NonNull RectF rect, int index, float width);

    /**
     * Takes the whole list of rects along with a width, count and arrange mode, and returns a list
     * of rects.
     */
    List<RectF> layoutRects(@NonNull List<RectF> paths, float width, int count, @HiveLayoutManager.ArrangeMode int mode);

    int getLeftOffset(@IntRange(from = 0) int shift, @HiveLayoutManager.ArrangeMode int mode, @IntRange(from = 0) int itemCount);

    float getScaleForRectF(@NonNull RectF path, @HiveLayoutManager.ArrangeMode int mode);

    float getScaleForRect(@NonNull Rect rect, @HiveLayoutManager.ArrangeMode int mode);
}
