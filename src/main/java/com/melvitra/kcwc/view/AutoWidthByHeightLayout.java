/*
 * FrameLayout whose width follows its height. The measured height is taken as given, the inner
 * height is divided by ratio, and horizontal padding is added. Children are then measured against
 * that exact width. The ratio shares the AutoHeightByWidthLayout styleable and defaults to 1.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public class AutoWidthByHeightLayout extends FrameLayout {

    private float ratio = 1f;

    public AutoWidthByHeightLayout(Context context) {
        super(context);
    }

    public AutoWidthByHeightLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoHeightByWidthLayout,
                defStyleAttr, 0);
        ratio = a.getFloat(0, 1f);
        a.recycle();
    }

    public AutoWidthByHeightLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // With height 200, no vertical padding, ratio 2 and horizontal padding 8 + 8: 200 / 2 =
        // 100, plus 16 gives a width of 116.
        int width = (int) ((height- getPaddingTop() - getPaddingBottom()) / ratio) + getPaddingLeft() + getPaddingRight();

        setMeasuredDimension(width, height);
        // The incoming height spec is passed through unchanged, so children keep the parent's
        // height constraint while the width is fixed.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),heightMeasureSpec);
    }

    public float getRatio() {
        return ratio;
    }

    /**
     *
     * @param ratio = height/width
     */
    public void setRatio(float ratio) {

        if (ratio <= 0f) {
            new RuntimeException("ratio must bigger than 0.0");
        }
        this.ratio = ratio;
        requestLayout();
    }

    protected void setRatioWithoutLayout(float ratio) {
        if (ratio <= 0f) {
            new RuntimeException("ratio must bigger than 0.0");
        }
        this.ratio = ratio;
    }
}
