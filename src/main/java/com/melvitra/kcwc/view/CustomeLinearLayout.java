/*
 * Paints a LinearLayout background from XML attributes using one rounded, stroked
 * GradientDrawable. The shape is wrapped in a LayerDrawable and registered in a StateListDrawable
 * under the empty state set only. initAttributes reads a uniform radius, four corner radii, stroke
 * width, stroke color and fill color, then builds the shape through addNormalState. addNormalState
 * relies on applyCornerRadii and applyLayerInsets, which read the cornerRadius and strokeWidth
 * fields. The one-argument constructor builds no background.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.melvitra.kcwc.R;

public class CustomeLinearLayout extends LinearLayout {

    /** 
     * 画自己的圆角矩形 
     */
    private GradientDrawable shapeDrawable;
    /** 
     * StateListDrawable用来设置背景selector 
     */
    private StateListDrawable stateDrawable;
    //圆角 
    private int cornerRadius;
    //描边宽度 
    private int strokeWidth;

    public CustomeLinearLayout(@NonNull Context context) {
        // No attributes are read here, so shapeDrawable and stateDrawable stay null.
        super(context);
    }

    public CustomeLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomeLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }


    private void initAttributes(Context context, AttributeSet attrs) {
        // Reads by index from the customTextView styleable; recycle() comes at the end, after
        // every read.
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.customTextView);

        cornerRadius = typedArr.getDimensionPixelSize(11, 0);
        strokeWidth = typedArr.getDimensionPixelSize(16, 0);

        int radiusTopLeft = typedArr.getDimensionPixelSize(3, 0);
        int radiusBottomLeft = typedArr.getDimensionPixelSize(2, 0);
        int radiusTopRight = typedArr.getDimensionPixelSize(13, 0);
        int radiusBottomRight = typedArr.getDimensionPixelSize(12, 0);

        int strokeColor = typedArr.getColor(15, 0);


        int fillColor = typedArr.getColor(8, 0);

        // A corner radius of 0 falls back to cornerRadius. Example: cornerRadius 10 and top-left 4
        // give corners 4, 10, 10, 10, but applyCornerRadii then calls setCornerRadius(10) for all
        // four corners because the uniform value is nonzero. The separate corners shape the
        // outline only when cornerRadius is 0.
        radiusTopLeft = radiusTopLeft == 0 ? cornerRadius : radiusTopLeft;
        radiusBottomLeft = radiusBottomLeft == 0 ? cornerRadius : radiusBottomLeft;
        radiusTopRight = radiusTopRight == 0 ? cornerRadius : radiusTopRight;
        radiusBottomRight = radiusBottomRight == 0 ? cornerRadius : radiusBottomRight;

        stateDrawable = new StateListDrawable();

        // shape Drawable修改颜色 
        shapeDrawable = new GradientDrawable();

        // No edge is removed and only the normal state is registered, so the background does not
        // change when the layout is pressed or selected.
        addNormalState(radiusTopLeft, radiusBottomLeft, radiusBottomRight, radiusTopRight, strokeColor, fillColor, false, false, false, false);

        setBackgroundDrawable(stateDrawable);

        typedArr.recycle();
    }

    private void addNormalState(int topLeft, int bottomLeft, int bottomRight, int topRight, int strokeColor, int solidPressed,
                                boolean notLeft, boolean notRight, boolean notTop, boolean notBottom) {
        shapeDrawable.setColor(solidPressed);
        shapeDrawable.setStroke(strokeWidth, strokeColor);

        applyCornerRadii(shapeDrawable, topLeft, bottomLeft, bottomRight, topRight);

        // 通过LayerDrawable添加frame和背景的区别 
        LayerDrawable newNormalLayerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});

        applyLayerInsets(newNormalLayerDrawable, 0, notLeft, notRight, notTop, notBottom);
        stateDrawable.addState(new int[]{}, newNormalLayerDrawable);
    }

    private void applyCornerRadii(GradientDrawable drawable, int topLeft, int bottomLeft, int bottomRight, int topRight) {
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            // With cornerRadius 0, corners are set only if at least one is nonzero; all four zero
            // leaves square corners.
            if (topLeft != 0 || bottomLeft != 0 || topRight != 0 || bottomRight != 0) {
                float[] cornerRadii = new float[8];
                // four conner order is like below: 
                //(topLeftW, topLeftH, topRightW, topRightH, bottomRightW, bottomRightH, bottomLeftW, bottomLeftH) 
                cornerRadii[0] = cornerRadii[1] = topLeft;

                cornerRadii[2] = cornerRadii[3] = topRight;

                cornerRadii[4] = cornerRadii[5] = bottomRight;

                cornerRadii[6] = cornerRadii[7] = bottomLeft;

                drawable.setCornerRadii(cornerRadii);
            }
        }
    }

    private void applyLayerInsets(LayerDrawable layerDrawable, int position, boolean notLeft, boolean notRight, boolean notTop, boolean notBottom) {
        // Flagged edges are pushed out by strokeWidth; with every flag false from initAttributes,
        // setLayerInset gets four zeros.
        int left = 0, right = 0, top = 0, bottom = 0;

        if (notLeft) {
            left = -strokeWidth;
        }
        if (notRight) {
            right = -strokeWidth;
        }
        if (notTop) {
            top = -strokeWidth;
        }
        if (notBottom) {
            bottom = -strokeWidth;
        }

        layerDrawable.setLayerInset(position, left, top, right, bottom);
    }


}
