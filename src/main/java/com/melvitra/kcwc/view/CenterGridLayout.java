/*
 * Arranges adapter children in rows of four equal-width cells and centres a short last row
 * horizontally. onMeasure measures every child to the exact cell width and adds up the tallest
 * child of each row. onLayout walks the rows again in the same order to place them. Invalidation
 * of the adapter does not trigger a refill here.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A grid of an adapter's views, four to a row, whose last row is centred.
 */
public class CenterGridLayout extends AdapterLayout {

    private static final int COLUMNS = 4;

    public CenterGridLayout(Context context) {
        this(context, null);
    }

    public CenterGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Only the size of the width spec is used, whatever its mode. With width 400 and no
        // padding, each cell is 100 wide.
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // A row ends after every fourth child or at the last child, which closes a partial
            // final row.
            if (i % COLUMNS == COLUMNS - 1 || i == getChildCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // The content height is the padding plus the sum of row heights, which resolveSize then
        // fits to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / COLUMNS;
        int top = getPaddingTop();
        for (int rowStart = 0; rowStart < count; rowStart += COLUMNS) {
            int inRow = Math.min(COLUMNS, count - rowStart);
            // The empty columns are split equally on both sides. Six children at cell width 100
            // put the second row's two cells at 100 and 200.
            int left = getPaddingLeft() + (COLUMNS - inRow) * cellWidth / 2;
            int rowHeight = 0;
            for (int i = rowStart; i < rowStart + inRow; i++) {
                View child = getChildAt(i);
                // Children take their measured height, not the row height, so shorter cells are
                // top-aligned within their row.
                child.layout(left, top, left + cellWidth, top + child.getMeasuredHeight());
                left += cellWidth;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            top += rowHeight;
        }
    }
}
