/*
 * Draws a divider drawable between RecyclerView items, either below each child in a vertical list
 * or to the right of each child in a horizontal one. The constructor loads the theme's
 * listDivider, getItemOffsets reserves room equal to the drawable's intrinsic height or width, and
 * onDraw paints it into that space. Children whose adapter position is below startPosition get no
 * painted divider but still receive the offset, and leftPadding, set in dp, insets only vertical
 * dividers.
 */
package com.melvitra.kcwc.mvp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvitra.kcwc.util.DensityUtil2;

/**
 * @Descrip: 描述 RecyclerView  间隔线分割
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * One-entry attribute array, so index 0 of the obtained TypedArray is listDivider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};//获取系统的divier
    protected Drawable mDivider;  //设置领的Drawable
    private int mOrientation;  // 当前的方向 ： HORIZONTAL_LIST or VERTICAL_LIST
    private int leftPadding;
    protected int startPosition; //开始绘制的位置
    /**
     * Default divider will be used
     */
    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // HORIZONTAL_LIST is used here only as index 0, reading listDivider; it is not an
        // orientation choice.
        mDivider = a.getDrawable(HORIZONTAL_LIST);
        // Recycling returns the TypedArray to the framework; it must not be read afterwards.
        a.recycle();
        setOrientation(orientation);
    }
    /**
     * Sets the orientation for this divider.
     *
     * @param orientation {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}
     */
    public void setOrientation(int orientation) {
        // Only 0 and 1 are accepted; any other value throws, including when passed to the
        // constructor.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 设置leftPadding 一般在绘制是候使用 VERTICAL_LIST
     *
     * @param pading
     */
    public void setleftPadding(Context context, int pading) {
        // Stored already converted to pixels; drawVertical adds it to the left edge of every
        // divider.
        leftPadding = DensityUtil2.dp2px(context, pading);
    }

    /**
     * 设置累始绘制的位置
     */
    public void setStartPosition(int position) {
        startPosition = position;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {  // VERTICAL_LIST = RecyclerView.VERTICAL
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Tints the drawable with SRC mode, so the colour replaces its pixels; returns this so calls
     * can be chained after construction.
     */
    public DividerItemDecoration setDiverDrawable(int color) {
        this.mDivider.setColorFilter(color, PorterDuff.Mode.SRC);
        return this;
    }


    public void drawVertical(Canvas c, RecyclerView parent) {
        // Divider spans the parent's content width, shifted right by leftPadding.
        final int left = parent.getPaddingLeft() + leftPadding;
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adapter position is NO_POSITION (-1) during some layout changes, which fails this
            // check whenever startPosition is 0 or more, so that child gets no divider that frame.
            if (params.getViewAdapterPosition() >= startPosition) {
                // Example: child bottom 200, bottomMargin 4 and divider height 2 give bounds from
                // top 204 to bottom 206.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }


    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Horizontal dividers span the parent's content height; leftPadding is not applied here.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (params.getViewAdapterPosition() >= startPosition) {
                // Starts right after the child's right margin; width is the drawable's intrinsic
                // width.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }


    /**
     * Reserved space does not depend on startPosition, so items before it keep an empty gap where
     * no divider is drawn.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
