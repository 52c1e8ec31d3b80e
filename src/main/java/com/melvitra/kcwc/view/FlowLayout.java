/*
 * Places children in rows from left to right and starts a new row when the next child would pass
 * the inner width; it can stop after a set number of rows. onMeasure rebuilds the list of FlowLine
 * rows from scratch on every pass and sums their heights. onLayout then walks that same list, so
 * placement depends on the grouping made by the latest measure. Spacings are kept in pixels, and
 * children cut off by the row limit get no position from onLayout.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式控件，子View按行依次排列，可设置最大行数
 */
public class FlowLayout extends ViewGroup {

    /**
     * Both spacings are in pixels after the setters convert them; the constructor that takes only
     * a Context leaves them at 0.
     */
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    /**
     * Running width of the row being built in onMeasure, including the gap after each placed
     * child; reset and commitLine set it back to 0.
     */
    private int currentWidth = 0;
    private final List<FlowLine> lines = new ArrayList<FlowLine>();
    private FlowLine currentLine = null;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The setters convert their argument from dp, so 5 dp becomes 10 px at density 2.
        setHorizontalSpacing(5);
        setVerticalSpacing(5);
    }

    public FlowLayout(Context context) {
        super(context);
    }

    public int dpToPx(float dp)
    {
        // Adding 0.5 before the cast rounds to nearest: 5 dp at density 1.5 is 7.5, plus 0.5 gives
        // 8 px.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }


    public void setHorizontalSpacing(int horizontalSpacing) {
        // The argument is in dp and is converted before comparing with the stored pixel value.
        if (this.horizontalSpacing != dpToPx(horizontalSpacing)) {
            this.horizontalSpacing = dpToPx(horizontalSpacing);
            this.requestLayout();
        }

    }

    /**
     * Same dp conversion and change check as setHorizontalSpacing; requestLayout runs only when
     * the pixel value actually changes.
     */
    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != dpToPx(verticalSpacing)) {
            this.verticalSpacing = dpToPx(verticalSpacing);
            this.requestLayout();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Inner size after padding; rows are filled against this width.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingRight() - getPaddingLeft();
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Clears the rows from the previous pass so no row is counted twice.
        reset();

        final int count = this.getChildCount();
        if (count == 0) {
            // With no children the view is only as big as its padding.
            this.setMeasuredDimension((this.getPaddingLeft() + this.getPaddingRight()), (this.getPaddingTop() + this.getPaddingBottom()));
            return;
        }

        for (int index = 0; index < count; index++) {
            View child = this.getChildAt(index);
            // An EXACTLY parent size becomes AT_MOST for children, so each child keeps its own
            // width up to the inner width instead of being forced to fill it.
            child.measure(MeasureSpec.makeMeasureSpec(width, widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : widthMode), MeasureSpec.makeMeasureSpec(height, heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST : heightMode));

            if (null == currentLine)
                currentLine = new FlowLine();

            // GONE children are measured but take no room in any row.
            if (child.getVisibility() == View.GONE)
                continue;
            int childwidth = child.getMeasuredWidth();
            currentWidth += childwidth;
            // Example with inner width 300, spacing 10 and three 100 px children: after two
            // children currentWidth is 220, the third makes it 320, so the row is committed and
            // the third child starts a new row at 110. A gap is added only after a child fits, so
            // a row's child widths plus the gaps between them stay within the width unless the row
            // holds one child.
            if (currentWidth <= width) {
                currentLine.addChildView(child);
                currentWidth += horizontalSpacing;
                // The row closes as soon as its width plus trailing gap reaches the limit; for
                // example a 290 px child in 300 px with a 10 px gap gives 300 and commits.
                if (currentWidth >= width) {
                    commitLine();
                    if(isMaxLineReached()){
                        break;
                    }
                }
            } else {
                // A child wider than the whole row, met on an empty row, gets a row of its own.
                if (currentLine.getViewCount() == 0) {
                    currentLine.addChildView(child);
                    commitLine();
                    if(isMaxLineReached()){
                        break;
                    }
                } else {
                    // Otherwise the current row closes and this child opens the next one;
                    // commitLine zeroed currentWidth, so it becomes this child plus one gap.
                    commitLine();
                    currentLine.addChildView(child);
                    currentWidth += (childwidth + horizontalSpacing);
                    // When the committed rows reach maxLine, the loop stops and the new row
                    // holding this child is not kept.
                    if(isMaxLineReached()){
                        break;
                    }
                }
            }
        }
        // The last open row is kept only while the limit is not reached; contains stops a row that
        // was already committed from being added twice.
        if(!isMaxLineReached()){
            if (null != currentLine && currentLine.getViewCount() > 0 && !lines.contains(currentLine))
                lines.add(currentLine);
        }


        int lineHeigth = 0;
        // The measured width is the full spec size in every mode; only the height is resolved
        // against its spec.
        int cWidth = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0, cout = lines.size(); i < cout; i++) {
            lineHeigth += lines.get(i).lineHeight;
        }
        // Gaps go only between rows: two rows of 40 with spacing 10 give 90 before padding.
        lineHeigth += (this.verticalSpacing * (lines.size() - 1));
        lineHeigth += (this.getPaddingTop() + this.getPaddingBottom());
        // resolveSize uses the summed height under UNSPECIFIED, caps it at the spec size under
        // AT_MOST, and takes the spec size under EXACTLY.
        lineHeigth = resolveSize(lineHeigth, heightMeasureSpec);
        this.setMeasuredDimension(cWidth, lineHeigth);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Rows are stacked from the top padding, and each row moves the next one down by its
        // height plus the vertical gap.
        int left = this.getPaddingLeft();
        int top = this.getPaddingTop();
        for (int index = 0, count = lines.size(); index < count; index++) {
            FlowLine line = lines.get(index);
            line.layoutViews(left, top);
            top += line.lineHeight;
            top += verticalSpacing;
        }

    }

    /**
     * Starts a fresh empty row, so currentLine is not null during the measure loop.
     */
    private void reset() {
        lines.clear();
        currentLine = new FlowLine();
        currentWidth = 0;
    }

    /**
     * The committed row is stored and then replaced, so later additions go only to the new row.
     */
    private void commitLine() {
        lines.add(currentLine);
        currentLine = new FlowLine();
        currentWidth = 0;
    }

    /**
     * One row: its views in order, their summed measured width, and the height of the tallest.
     */
    private class FlowLine {

        int lineWidth = 0;
        int lineHeight = 0;
        List<View> views = new ArrayList<View>();

        public void addChildView(View v) {
            views.add(v);
            lineWidth += v.getMeasuredWidth();
            // lineHeight takes the height of the tallest view added.
            lineHeight = Math.max(lineHeight, v.getMeasuredHeight());
        }

        public int getViewCount() {
            return views.size();
        }

        public void layoutViews(int left, int top) {

            int count = getViewCount();
            // Width left in the row after its views and the gaps between them; under the measure
            // rules this is negative only for a single view wider than the row.
            int remainWidth = getMeasuredWidth() - FlowLayout.this.getPaddingLeft() - FlowLayout.this.getPaddingRight();
            int newleft = left;
            remainWidth = remainWidth - lineWidth - horizontalSpacing * (count - 1);
            int deltaWidth = (remainWidth >= 0) ? remainWidth / count : 0;
            int newTop = top;

            if (remainWidth >= 0) {
                for (int index = 0; index < count; index++) {
                    View v = views.get(index);
                    int tempw = v.getMeasuredWidth();
                    int temph = v.getMeasuredHeight();

                    android.view.ViewGroup.LayoutParams lp = v.getLayoutParams();
                    lp.width = tempw;
                    // Each view is re-measured EXACTLY at its already measured size, with its
                    // layout width set to match, before it is placed at the row's top.
                    v.measure(MeasureSpec.makeMeasureSpec(tempw, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(temph, MeasureSpec.EXACTLY));
                    v.layout(newleft, newTop, newleft + tempw, newTop + temph);
                    newleft += tempw + horizontalSpacing;
                }
            } else {

                // 单一一项超宽时，从行首靠左显示
                if (count == 1) {
                    View v = views.get(0);
                    int tempw = v.getMeasuredWidth();
                    int temph = v.getMeasuredHeight();
                    int _left = left;
                    v.layout(_left, newTop, _left + tempw, newTop + temph);
                }
            }


        }

    }

    /**
     * A maxLine of 0 means no limit; otherwise this is true once the committed rows reach maxLine.
     */
    private boolean isMaxLineReached(){
        if(maxLine!=0 && lines.size() >= maxLine ){
            return true;
        }else {
            return false;
        }
    }
    int maxLine;

    public void setMaxLine(int maxLine){
        this.maxLine = maxLine;
    }
}
