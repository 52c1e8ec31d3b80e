/*
 * A ListView that measures its own height from its rows when the height is not fixed, counting at
 * most 99 rows. It registers itself as its own scroll and touch listener, and onScrollStateChanged
 * records the state. While a fling is under way on an adapter of more than 99 items, onScroll
 * moves the list up one pixel and onTouch moves it down one. Calling setOnScrollListener or
 * setOnTouchListener from outside replaces these hooks.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class NestedListView extends ListView implements View.OnTouchListener, AbsListView.OnScrollListener
{
    private static final int    maxItems    =   99;
    /**
     * Stays -1 until the first scroll state callback, so neither one-pixel move fires before then.
     */
    private              int    scrollState =   -1;

    public NestedListView(final Context context,
                          final AttributeSet attributeSet)
    {
        super(context,
              attributeSet);

        setOnScrollListener(this);
        setOnTouchListener(this);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState)
    {
        this.scrollState = scrollState;
    }

    public void onScroll(final AbsListView view,
                         final int firstVisibleItem,
                         final int visibleItemCount,
                         final int totalItemCount)
    {
        if(this.getAdapter() != null)
            if(this.getAdapter().getCount() > maxItems && scrollState == SCROLL_STATE_FLING)
                this.scrollBy(0, -1);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super runs first so that getMeasuredWidth, and for an EXACTLY height getMeasuredHeight,
        // hold its results.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        if(heightMode != View.MeasureSpec.EXACTLY)
        {
            ListAdapter listAdapter = this.getAdapter();

            int totalHeight = 0;

            if((listAdapter != null) && (!listAdapter.isEmpty()))
            {
                int i = 0;
                // i ends as the number of rows measured, which the divider step reuses. Rows past
                // maxItems add no height.
                for(; i < listAdapter.getCount() && i < maxItems; i++)
                {
                    // No convertView is passed, so the adapter cannot hand back a recycled row
                    // here.
                    View listChildView = listAdapter.getView(i, null, this);

                    if(listChildView instanceof ViewGroup)
                        listChildView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    listChildView.measure(widthMeasureSpec, heightMeasureSpec);

                    totalHeight += listChildView.getMeasuredHeight();
                }

                // One divider is added per measured row. Example: 3 rows of 40 pixels and a 2
                // pixel divider give 120 + 6 = 126.
                totalHeight += this.getDividerHeight() * i;
            }


            // Under AT_MOST the sum is capped at the offered size, so with 100 offered the example
            // above measures 100. Under UNSPECIFIED it stays 126.
            if((heightMode == View.MeasureSpec.AT_MOST) && totalHeight > heightSize)
            {
                totalHeight = heightSize;
            }

            heightSize = totalHeight;
        }
        else
            heightSize = getMeasuredHeight();

        setMeasuredDimension(getMeasuredWidth(), heightSize);
    }

    public boolean onTouch(final View view,
                           final MotionEvent action)
    {
        if(this.getAdapter() != null)
            if(this.getAdapter().getCount() > maxItems && scrollState == SCROLL_STATE_FLING)
                this.scrollBy(0, 1);

        // Returning false leaves the event unconsumed, so the ListView still handles the touch
        // itself.
        return false;
    }
}
