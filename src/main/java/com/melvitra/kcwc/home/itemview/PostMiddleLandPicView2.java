/*
 * Measures like PostMiddleLandPicView but at 0.66 of the width it is offered.
 */
package com.melvitra.kcwc.home.itemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

// 宽度缩为父宽度的 0.66
public class PostMiddleLandPicView2 extends PostMiddleLandPicView {
    public PostMiddleLandPicView2(Context context) {
        super(context);
    }

    public PostMiddleLandPicView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PostMiddleLandPicView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the parent's measure mode and scales only the size, truncating toward zero, so
        // 1080 px becomes 712. super.onMeasure then sees only the reduced width.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * 0.66f),
                                                       MeasureSpec.getMode(widthMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
