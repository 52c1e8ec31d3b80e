/*
 * Draws a row of page dots for a looping banner ViewPager, with the current page shown as a wider
 * pill in the selected color. setViewPager must come first: it checks the adapter, then registers
 * a page-change listener that turns the adapter position into a dot index, stores the scroll
 * offset and scroll state in fields, and triggers redraws. onMeasure sizes the view from the
 * adapter count, and onDraw reads those shared fields to place the dots and slide the pill between
 * them. Radius, spacing, pill width and both colors come from the IndicatorView styled attributes
 * when inflated from XML.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.melvitra.kcwc.R;

public class IndicatorViewForBanner extends View {

    /**
     * Stays null until setViewPager is called; onMeasure and onDraw both check for null before
     * using it.
     */
    ViewPager viewPager;
    private float radius        = 10; // 半径
    private float spacing       = 15; // 每个圈之间的距离
    private float selectedWidth = 40;
    private int   selectedColor = 0xFF1FB497;
    private int   normalColor   = 0xFFDDDDDD;
    /**
     * 当前滑动，当前位置偏移量
     */
    private float positionOffset     = 0;
    /**
     * Dot index, not adapter position.
     */
    private int   currentPosition    = 0;
    /**
     * Holds the last ViewPager scroll state (0 idle, 1 dragging, 2 settling), which picks the
     * pill-drawing branch in onDraw.
     */
    private int   scrollState        = 0;
    Paint paint = new Paint();

    public IndicatorViewForBanner(Context context) {
        super(context);
        initPaint();
    }

    public IndicatorViewForBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index rather than by name, and each falls back to the field
        // default when it is absent. initPaint has to run after this, because the stroke width
        // depends on the radius read here.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.IndicatorView, defStyleAttr, 0);
        normalColor = ta.getColor(0, normalColor);
        selectedColor = ta.getColor(3, selectedColor);
        selectedWidth = ta.getDimension(4, 40);
        spacing = ta.getDimension(1, 15);
        radius = ta.getDimension(2, 10);
        ta.recycle();
        initPaint();
    }

    public IndicatorViewForBanner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (viewPager == null) {
            // Width is computed from the dots with one pill in their place, e.g. count 6, radius
            // 10, spacing 15, pill 40 gives 5 * 35 + 40 = 215.
            setMeasuredDimension((int) (radius * 2), (int) (radius * 2));
        } else {
            setMeasuredDimension((int) ((viewPager.getAdapter().getCount() - 1) * (radius * 2 + spacing) + selectedWidth), (int) (radius * 2));
        }
    }

    public void setViewPager(final ViewPager viewPager) {
        // The adapter is required here because onMeasure and onDraw read its count.
        if (viewPager.getAdapter() == null) {
            throw new RuntimeException("please set Adapter for ViewPager first");
        }
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            int selectedPage = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Adapter positions 1 to count-2 map to dots 0 to count-3, the last position maps
                // back to dot 0, and position 0 maps to count-3.
                if (position == 0) {
                    currentPosition = IndicatorViewForBanner.this.viewPager.getAdapter().getCount() - 3;

                } else if (position == IndicatorViewForBanner.this.viewPager.getAdapter().getCount() - 1) {
                    currentPosition = 0;

                } else {
                    currentPosition = position - 1;
                }

                // The offset runs from 0 to 1 as the drag moves toward the next page; onDraw
                // shifts the pill by this fraction of one dot step.
                IndicatorViewForBanner.this.positionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                this.selectedPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                IndicatorViewForBanner.this.scrollState = state;
                if(state == ViewPager.SCROLL_STATE_IDLE ){
                    invalidate();
                }
            }
        });
        // Measures the view again now that its width depends on the adapter count.
        requestLayout();
    }

    private void initPaint() {
        paint.setStyle(Paint.Style.FILL);
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        // A stroke as wide as the diameter with round caps makes drawPoint paint a filled circle
        // of the given radius. It also rounds the ends of the pill drawn with drawLine.
        paint.setStrokeWidth(radius * 2);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (viewPager == null || viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0) {
            return;
        }

        int selectedPage = currentPosition;
        int scrollState = this.scrollState;
        float positionOffset = this.positionOffset;

        // Two adapter positions are wrap-around copies, so only count - 2 dots are drawn.
        int childCount = viewPager.getAdapter().getCount() - 2;

        float xpos = radius + radius * 2 + spacing;
        float ypos = getHeight() / 2;
        float lineWidth = 0;
        float lineXpos = 0;
        paint.setColor(normalColor);
        for (int i = 0; i < childCount; i++) {
            if (i == selectedPage) {
                // Holds the end x of the pill, not its length. With radius 10 and pill width 40,
                // the line runs from xpos to xpos + 20, and the round caps extend it to 40 pixels
                // overall.
                lineWidth = xpos + selectedWidth - radius * 2;
                lineXpos = xpos;
                canvas.drawPoint(xpos, ypos, paint);
                xpos += selectedWidth + spacing;
            } else {
                canvas.drawPoint(xpos, ypos, paint);
                xpos += radius * 2 + spacing;
            }
        }
        paint.setColor(selectedColor);

        if(scrollState == 2){  // 在滑动
            canvas.drawLine(lineXpos + positionOffset * (spacing + radius * 2), ypos, lineWidth + positionOffset * (spacing + radius * 2), ypos, paint);
            // While the pager settles, each frame asks for another so the pill keeps following the
            // offset.
            invalidate();
        }else if(scrollState == 0){ // 在静止
            canvas.drawLine(lineXpos, ypos, lineWidth, ypos, paint);
        }else if(scrollState == 1){ // 在滑动开始
            canvas.drawLine(lineXpos + positionOffset * (spacing + radius * 2), ypos, lineWidth + positionOffset * (spacing + radius * 2), ypos, paint);
        }

    }


}
