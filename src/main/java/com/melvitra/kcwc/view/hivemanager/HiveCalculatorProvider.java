package com.melvitra.kcwc.view.hivemanager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * Hands out the hive geometry. Items are placed in a spiral: position 0 in the centre, then ring k
 * (k >= 1) with 6k cells starting at position 1 + 3k(k - 1), each ring walked from its lower-left
 * corner round the six sides. A "group" is a ring. Lengths without a width are in units of the
 * hexagon's side; the arrangement mode picks flat-topped (HORIZONTAL) or pointy-topped (VERTICAL)
 * cells, and flat-topped cells are used where no mode is given.
 */
public final class HiveCalculatorProvider {

    private static final HiveLayoutCalculator CALCULATOR = new HexCalculator();

    private HiveCalculatorProvider() {
    }

    static HiveLayoutCalculator getCalculator() {
        return CALCULATOR;
    }

    private static final double SQRT3 = Math.sqrt(3);
    /** Axial steps of the six sides of a ring, in walking order. */
    private static final int[][] DIRECTIONS = {{1, 0}, {1, -1}, {0, -1}, {-1, 0}, {-1, 1}, {0, 1}};

    private static final class HexCalculator implements HiveLayoutCalculator {

        private static int ringOf(int position) {
            int ring = 0;
            while (position > 3 * ring * (ring + 1)) {
                ring++;
            }
            return ring;
        }

        private static int firstOfRing(int ring) {
            return ring == 0 ? 0 : 1 + 3 * ring * (ring - 1);
        }

        @Override
        public int getColumnIndex(int position) {
            return position - firstOfRing(ringOf(position));
        }

        @Override
        public double calculateAngle(float offsetY) {
            float clamped = Math.max(-1f, Math.min(1f, offsetY));
            return Math.toDegrees(Math.asin(clamped));
        }

        @Override
        public int getRowIndex(int position) {
            return ringOf(position);
        }

        @Override
        public CellLayout getItemLayout(int position) {
            int ring = ringOf(position);
            int index = position - firstOfRing(ring);
            if (ring == 0) {
                return new CellLayout(0, 0, 0, 0);
            }
            // Start at the ring's lower-left corner and walk index steps along the sides.
            int q = -ring;
            int r = ring;
            int side = index / ring;
            int step = index % ring;
            for (int s = 0; s < side; s++) {
                q += DIRECTIONS[s][0] * ring;
                r += DIRECTIONS[s][1] * ring;
            }
            q += DIRECTIONS[side][0] * step;
            r += DIRECTIONS[side][1] * step;
            return new CellLayout(ring, index, q, r);
        }

        @Override
        public int getSpanCount(int position) {
            int ring = ringOf(position);
            return ring == 0 ? 1 : 6 * ring;
        }

        /** Centre of a cell, flat-topped, in side units. */
        private static PointF centerOf(CellLayout cell, int mode) {
            if (mode == HiveLayoutManager.VERTICAL) {
                return new PointF((float) (SQRT3 * (cell.q + cell.r / 2.0)), 1.5f * cell.r);
            }
            return new PointF(1.5f * cell.q, (float) (SQRT3 * (cell.r + cell.q / 2.0)));
        }

        @Override
        public PointF toHexCenter(@NonNull PointF point) {
            // Flat-topped axial coordinates of the point, rounded to the nearest cell.
            double q = 2.0 / 3.0 * point.x;
            double r = -1.0 / 3.0 * point.x + SQRT3 / 3.0 * point.y;
            double s = -q - r;
            long rq = Math.round(q);
            long rr = Math.round(r);
            long rs = Math.round(s);
            double dq = Math.abs(rq - q);
            double dr = Math.abs(rr - r);
            double ds = Math.abs(rs - s);
            if (dq > dr && dq > ds) {
                rq = -rr - rs;
            } else if (dr > ds) {
                rr = -rq - rs;
            }
            return centerOf(new CellLayout(0, 0, (int) rq, (int) rr), HiveLayoutManager.HORIZONTAL);
        }

        @Override
        public PointF offsetPoint(@NonNull PointF point, int position, float width) {
            PointF center = centerOf(getItemLayout(position), HiveLayoutManager.HORIZONTAL);
            float side = width / 2f;
            point.offset(center.x * side, center.y * side);
            return point;
        }

        private int lastPosition(int index, int itemCount) {
            return Math.max(0, Math.min(index, itemCount - 1));
        }

        @Override
        public int getChildIndex(int index, int mode, int itemCount) {
            return ringOf(lastPosition(index, itemCount));
        }

        @Override
        public int getPositionInGroup(int index, int mode, int itemCount) {
            return getColumnIndex(lastPosition(index, itemCount));
        }

        @Override
        public int getItemOffset(int index, int mode, int itemCount) {
            return firstOfRing(ringOf(lastPosition(index, itemCount)));
        }

        @Override
        public RectF offsetRect(@NonNull RectF rect, int index, float width) {
            PointF center = centerOf(getItemLayout(index), HiveLayoutManager.HORIZONTAL);
            float side = width / 2f;
            rect.offset(center.x * side, center.y * side);
            return rect;
        }

        @Override
        public List<RectF> layoutRects(@NonNull List<RectF> paths, float width, int count, int mode) {
            paths.clear();
            float side = mode == HiveLayoutManager.VERTICAL ? (float) (width / SQRT3) : width / 2f;
            float height = mode == HiveLayoutManager.VERTICAL ? 2 * side : (float) (SQRT3 * side);
            for (int i = 0; i < count; i++) {
                PointF center = centerOf(getItemLayout(i), mode);
                float cx = center.x * side;
                float cy = center.y * side;
                paths.add(new RectF(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f));
            }
            return paths;
        }

        @Override
        public int getLeftOffset(int shift, int mode, int itemCount) {
            // Columns between the hive's left edge and its centre, plus shift.
            return shift + (itemCount <= 0 ? 0 : ringOf(itemCount - 1));
        }

        @Override
        public float getScaleForRectF(@NonNull RectF path, int mode) {
            return scale(path.width(), path.height(), mode);
        }

        @Override
        public float getScaleForRect(@NonNull Rect rect, int mode) {
            return scale(rect.width(), rect.height(), mode);
        }

        /** The largest side length whose hexagon fits width by height. */
        private static float scale(float width, float height, int mode) {
            if (mode == HiveLayoutManager.VERTICAL) {
                return (float) Math.min(width / SQRT3, height / 2f);
            }
            return (float) Math.min(width / 2f, height / SQRT3);
        }
    }
}
