/*
 * FrameLayout whose height follows its width. The measured width is taken as given, and the height
 * is the inner width times ratio plus vertical padding. Children are then measured against that
 * exact height. The ratio comes from the first attribute of the AutoHeightByWidthLayout styleable,
 * defaults to 1, and can be changed later.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public class AutoHeightByWidthLayout extends FrameLayout {

    private float ratio = 1f;

    public AutoHeightByWidthLayout(Context context) {
        super(context);
    }

    public AutoHeightByWidthLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightByWidthLayout,
                defStyleAttr, 0);
        ratio = a.getFloat(0, 1f);
        a.recycle();
    }

    public AutoHeightByWidthLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With width 300, horizontal padding 10 + 10, ratio 0.5 and vertical padding 5 + 5: 0.5 *
        // 280 = 140, plus 10 gives 150.
        int height = (int) (ratio * (width - getPaddingLeft() - getPaddingRight())) + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(width, height);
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
     * Same as setRatio but without requestLayout, for callers that trigger layout themselves.
     */
    protected void setRatioWithoutLayout(float ratio) {
        if (ratio <= 0f) {
            new RuntimeException("ratio must bigger than 0.0");
        }
        this.ratio = ratio;
    }
}
