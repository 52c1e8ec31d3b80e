/*
 * Makes an ImageView square, using its width for the height.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * A gallery tile: an ImageView as tall as it is wide.
 */
public class MyRatioImageView extends AppCompatImageView {

    public MyRatioImageView(Context context) {
        super(context);
    }

    public MyRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed for both sides, then the height is forced to the measured
        // width. Example: a 300 px wide tile is measured 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}
