/*
 * A LinearLayoutManager that sizes the RecyclerView to hold its items rather than only the visible
 * ones. onMeasure calls measureItem once per item, adds the sizes along the orientation, and takes
 * the cross-axis size from the first call. measureItem writes into the shared measuredSize array,
 * including margins, and gives the view back to the recycler.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullyLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = FullyLinearLayoutManager.class.getSimpleName();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 纪录当前View的尺寸
     */
    private int[] measuredSize = new int[2];

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthSpec);
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int widthSize = View.MeasureSpec.getSize(widthSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int width = 0;
        int height = 0;
        // Vertical example: three measurements each 100 px tall with top and bottom margins of 5
        // give a height of 330, and the width is that of the first measurement.
        for (int i = 0; i < getItemCount(); i++) {
            measureItem(recycler, i, View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED), measuredSize);
            if (getOrientation() == HORIZONTAL) {
                width = width + measuredSize[0];
                if (i == 0) height = measuredSize[1];
            } else {
                height = height + measuredSize[1];
                if (i == 0) width = measuredSize[0];
            }
        }
        //重新使用宽高的测量规格(MaasureSpec.MODE参数)
        width = widthMode != View.MeasureSpec.EXACTLY ? width : widthSize;
        // An EXACTLY spec wins over the summed size on its axis; under AT_MOST the sum is not
        // capped, so it is used even when larger than the spec size.
        height = heightMode != View.MeasureSpec.EXACTLY ? height : heightSize;
        //设置宽高
        setMeasuredDimension(width, height);
    }

    /**
     * Puts the width plus horizontal margins at index 0 and the height plus vertical margins at
     * index 1; if an exception is caught the array keeps its previous values, so onMeasure adds
     * the last stored size again.
     */
    private void measureItem(RecyclerView.Recycler recycler, int i, int widthSpec, int heightSpec, int[] measuredDimension) {
        try {
            View view = recycler.getViewForPosition(0);//每一项都按第一项的尺寸测量
            if (view != null) {
                RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                int childWidthSpec = ViewGroup.getChildMeasureSpec(widthSpec,
                        getPaddingLeft() + getPaddingRight(), p.width);
                int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                        getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The view goes back to the recycler after measuring so it can be reused in the
                // real layout.
                recycler.recycleView(view);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
