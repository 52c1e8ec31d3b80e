/*
 * RelativeLayout version of the width-driven height. The ratio is read from the
 * AutoHeightByWidthLayout styleable or set later. It scales the width minus horizontal padding,
 * and the vertical padding is then added back.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;

public class AutoHeightByWidthRelativeLayout extends RelativeLayout {

    private float ratio = 1f;

    public AutoHeightByWidthRelativeLayout(Context context) {
        super(context);
    }

    public AutoHeightByWidthRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightByWidthLayout,
                defStyleAttr, 0);
        ratio = a.getFloat(0, 1f);
        a.recycle();
    }

    public AutoHeightByWidthRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The int cast truncates the float product. Width 101, no padding and ratio 0.5 give 50.5,
        // so the height is 50.
        int height = (int) (ratio * (width - getPaddingLeft() - getPaddingRight())) + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
        // The EXACTLY spec makes RelativeLayout lay out its children within the computed height.
        // The dimension that super sets replaces the one set just above.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float ratio) {

        if (ratio <= 0f) {
            new RuntimeException("ratio must bigger than 0.0");
        }
        this.ratio = ratio;
        requestLayout();
    }

    /**
     * Stores the ratio only; it applies at the next layout that something else requests.
     */
    protected void setRatioWithoutLayout(float ratio) {
        if (ratio <= 0f) {
            new RuntimeException("ratio must bigger than 0.0");
        }
        this.ratio = ratio;
    }
}
