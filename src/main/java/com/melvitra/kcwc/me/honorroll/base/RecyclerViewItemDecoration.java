/*
 * Adds spacing between RecyclerView items, and in lists also a painted divider, with every setting
 * fixed by Builder when build() runs. getItemOffsets reserves the gaps. In a list each item gets
 * one thickness before it, except the first, plus optional lines before the first item and after
 * the last. In a grid (spanCountOf above 1) it splits the column spacing so that every column ends
 * up the same width. onDraw then fills exactly those list gaps with the paint colour. It draws
 * nothing for grids, for a zero thickness or for the default transparent colour.
 */
package com.melvitra.kcwc.me.honorroll.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Divider and spacing between the items of a RecyclerView, built with {@link Builder}.
 * In a list it leaves "thickness" pixels between items (along the list's orientation) and paints
 * that gap in "color", inset by paddingStart/paddingEnd; the first and last lines (before the
 * first item, after the last) are added when enabled. With spanCount above 1 (a grid) it spaces
 * the columns evenly, "edge" being the outer margin, and paints nothing.
 */
public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Gap in pixels between neighbouring items. It is also the width of the painted line and of
     * the optional first and last lines.
     */
    private final int thickness;
    private final int paddingStart;
    private final int paddingEnd;
    private final boolean firstLineVisible;
    private final boolean lastLineVisible;
    /**
     * Outer margin at the left of the first column and at the right of the last one, used only in
     * grid mode.
     */
    private final int edge;
    /**
     * Column count from the Builder; 0 or 1 lets spanCountOf ask the layout manager instead.
     */
    private final int spanCount;
    /**
     * Carries the line colour; a fully transparent colour turns drawing off in onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private RecyclerViewItemDecoration(Builder b) {
        thickness = b.thickness;
        paddingStart = b.paddingStart;
        paddingEnd = b.paddingEnd;
        firstLineVisible = b.firstLineVisible;
        lastLineVisible = b.lastLineVisible;
        edge = b.edge;
        spanCount = b.spanCount;
        paint.setColor(b.color);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A Builder span count above 1 wins. Otherwise grid and staggered layout managers report their
     * own count, and a plain linear list, or no layout manager at all, counts as 1 so that the
     * list path is taken.
     */
    private int spanCountOf(RecyclerView parent) {
        if (spanCount > 1) {
            return spanCount;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        return 1;
    }

    /**
     * GridLayoutManager extends LinearLayoutManager, so grids are covered by the first check; an
     * unknown or missing layout manager is treated as vertical.
     */
    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) lm).getOrientation() == LinearLayoutManager.VERTICAL;
        }
        if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getOrientation() == StaggeredGridLayoutManager.VERTICAL;
        }
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views with no adapter position, such as ones being removed, keep zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // The count for this layout pass, used to recognise the last item or the last row.
        int count = state.getItemCount();
        int spans = spanCountOf(parent);
        if (spans > 1) {
            // The column is the position modulo the span count, which takes every item as filling
            // exactly one span.
            int column = position % spans;
            // equal item widths: each item gives up the same total of spacing
            outRect.left = edge + column * (thickness - (2 * edge + thickness * (spans - 1)) / spans);
            // With p = (2*edge + thickness*(spans-1)) / spans, the width each item gives up, right
            // is p minus left. For spans 3, edge 12 and thickness 6, p is 12: column 0 gets 12/0,
            // column 1 gets 6/6 and column 2 gets 0/12. Each inner gap is then 0+6 or 6+0 = 6, and
            // the outer margins are 12. Integer division rounds p down when the total does not
            // divide evenly.
            outRect.right = (2 * edge + thickness * (spans - 1)) / spans - outRect.left;
            boolean firstRow = position < spans;
            // The last row starts at count minus the number of items in it, (count-1)%spans+1.
            // With 7 items and 3 spans that number is 1, so only position 6 is in the last row;
            // with 6 items it is 3, so positions 3 to 5 are.
            boolean lastRow = position >= count - ((count - 1) % spans + 1);
            // Rows after the first get one thickness above them; the first row does only when the
            // first line is enabled. Rows get no other vertical spacing apart from the bottom of
            // the last row.
            outRect.top = firstRow ? (firstLineVisible ? thickness : 0) : thickness;
            outRect.bottom = lastRow && lastLineVisible ? thickness : 0;
            return;
        }
        // In list mode each item owns the gap before it, so n items get n-1 inner gaps. The gap
        // before the first item and the gap after the last come only from the first and last line
        // flags.
        int before = position == 0 ? (firstLineVisible ? thickness : 0) : thickness;
        int after = position == count - 1 && lastLineVisible ? thickness : 0;
        // Vertical lists take the gaps as top and bottom offsets, horizontal ones as left and
        // right offsets.
        if (isVertical(parent)) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Grids are only spaced, never painted. A zero or negative thickness or a transparent
        // colour leaves nothing to paint.
        if (thickness <= 0 || spanCountOf(parent) > 1 || paint.getColor() == Color.TRANSPARENT) {
            return;
        }
        boolean vertical = isVertical(parent);
        int count = state.getItemCount();
        // across the list: from start to end, inset by paddingStart and paddingEnd
        int start = (vertical ? parent.getPaddingLeft() : parent.getPaddingTop()) + paddingStart;
        int end = (vertical ? parent.getWidth() - parent.getPaddingRight()
                : parent.getHeight() - parent.getPaddingBottom()) - paddingEnd;
        // Only the children currently laid out are visited, so lines are painted only next to
        // items on screen.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // along the list: where the item begins and ends, margins included
            int before = vertical ? child.getTop() - lp.topMargin : child.getLeft() - lp.leftMargin;
            int after = vertical ? child.getBottom() + lp.bottomMargin : child.getRight() + lp.rightMargin;
            // The line fills the gap the item reserved before itself, from one thickness before
            // its leading edge (margin included) up to that edge. Position 0 has such a gap only
            // when the first line is enabled, matching getItemOffsets.
            if (position != 0 || firstLineVisible) {
                drawLine(c, vertical, start, end, before - thickness, before);
            }
            // The trailing line fills the gap after the last adapter item. It is painted only when
            // that item is on screen and the last line is enabled.
            if (position == count - 1 && lastLineVisible) {
                drawLine(c, vertical, start, end, after, after + thickness);
            }
        }
    }

    /** Paints the line from "from" to "to" along the list, from "start" to "end" across it. */
    private void drawLine(Canvas c, boolean vertical, int start, int end, int from, int to) {
        // start and end run across the list, and from and to run along it, so for a horizontal
        // list they swap onto the other axes.
        if (vertical) {
            c.drawRect(start, from, end, to, paint);
        } else {
            c.drawRect(from, start, to, end, paint);
        }
    }

    /**
     * Collects the settings. The callers name several setters in more than one way; each pair
     * sets the same value.
     */
    public static class Builder {

        /**
         * Transparent by default, so a decoration built without a colour only spaces the items.
         */
        private int color = Color.TRANSPARENT;
        private int thickness;
        private int paddingStart;
        private int paddingEnd;
        private boolean firstLineVisible;
        private boolean lastLineVisible;
        private int edge;
        private int spanCount;

        public Builder(Context context) {
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder color(String color) {
            // Color.parseColor accepts forms such as #RRGGBB and #AARRGGBB, and throws
            // IllegalArgumentException for a string it cannot parse.
            this.color = Color.parseColor(color);
            return this;
        }

        public Builder setColor(int color) {
            return color(color);
        }

        public Builder setColor(String color) {
            return color(color);
        }

        public Builder thickness(int thickness) {
            this.thickness = thickness;
            return this;
        }

        public Builder setThickness(int thickness) {
            return thickness(thickness);
        }

        public Builder size(int size) {
            return thickness(size);
        }

        public Builder setSpace(int space) {
            return thickness(space);
        }

        public Builder setDividerHeight(int height) {
            return thickness(height);
        }

        public Builder firstLineVisible(boolean visible) {
            this.firstLineVisible = visible;
            return this;
        }

        public Builder setFirstLineVisible(boolean visible) {
            return firstLineVisible(visible);
        }

        public Builder includeFirst(boolean visible) {
            return firstLineVisible(visible);
        }

        public Builder showFirstDivider(boolean visible) {
            return firstLineVisible(visible);
        }

        public Builder setShowFirstDivider(boolean visible) {
            return firstLineVisible(visible);
        }

        public Builder setShowFirst(boolean visible) {
            return firstLineVisible(visible);
        }

        public Builder setShowTop(boolean visible) {
            return firstLineVisible(visible);
        }

        /** In a horizontal list: the gap before the first item. */
        public Builder leftPaddingEnabled(boolean enabled) {
            return firstLineVisible(enabled);
        }

        public Builder lastLineVisible(boolean visible) {
            this.lastLineVisible = visible;
            return this;
        }

        public Builder setLastLineVisible(boolean visible) {
            return lastLineVisible(visible);
        }

        public Builder includeLast(boolean visible) {
            return lastLineVisible(visible);
        }

        public Builder showLastDivider(boolean visible) {
            return lastLineVisible(visible);
        }

        public Builder setShowLastDivider(boolean visible) {
            return lastLineVisible(visible);
        }

        public Builder setShowLast(boolean visible) {
            return lastLineVisible(visible);
        }

        public Builder setShowBottom(boolean visible) {
            return lastLineVisible(visible);
        }

        /** In a horizontal list: the gap after the last item. */
        public Builder rightPaddingEnabled(boolean enabled) {
            return lastLineVisible(enabled);
        }

        public Builder paddingStart(int padding) {
            this.paddingStart = padding;
            return this;
        }

        public Builder paddingLeft(int padding) {
            return paddingStart(padding);
        }

        public Builder setMarginLeft(int margin) {
            return paddingStart(margin);
        }

        public Builder paddingEnd(int padding) {
            this.paddingEnd = padding;
            return this;
        }

        public Builder paddingRight(int padding) {
            return paddingEnd(padding);
        }

        /** The same inset at both ends of the line. */
        public Builder margin(int margin) {
            paddingStart = margin;
            paddingEnd = margin;
            return this;
        }

        public Builder dividerMargin(int margin) {
            return margin(margin);
        }

        public Builder edge(int edge) {
            this.edge = edge;
            return this;
        }

        /**
         * A value of 0 or 1 leaves the column count to the RecyclerView's layout manager.
         */
        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /** Only the spacing mode 0 exists. */
        public Builder mode(int mode) {
            return this;
        }

        /**
         * Copies the settings into the decoration, so later changes to the Builder do not reach
         * decorations already built.
         */
        public RecyclerViewItemDecoration build() {
            return new RecyclerViewItemDecoration(this);
        }

        public RecyclerViewItemDecoration create() {
            return build();
        }
    }
}
