/*
 * Paints a FrameLayout background from XML attributes using one rounded, stroked GradientDrawable.
 * The shape is wrapped in a LayerDrawable and registered in a StateListDrawable under the empty
 * state set, so the background looks the same in every state. initAttributes reads the uniform
 * radius, stroke width, stroke color and fill color, stores the radius and width in fields, then
 * builds the shape through addNormalState. addNormalState relies on applyCornerRadii and
 * applyLayerInsets, which read those same fields. The one-argument constructor builds no
 * background.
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
import android.widget.FrameLayout;

import com.melvitra.kcwc.R;

public class CustomeFrameLayout extends FrameLayout {

    /** 
     * 画自己的圆角矩形 
     */
    private GradientDrawable shapeDrawable;
    /**
     * StateListDrawable用来设置背景selector 
     */
    private StateListDrawable stateDrawable;

    private int cornerRadius;

    private int strokeWidth;

    public CustomeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public CustomeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public CustomeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by index from the customTextView styleable shared with CustomTextView,
        // and recycle() runs only after the last read below.
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.customTextView);

        cornerRadius = typedArr.getDimensionPixelSize(11, 0);
        strokeWidth = typedArr.getDimensionPixelSize(16, 0);

        int strokeColor = typedArr.getColor(15, 0);


        int fillColor = typedArr.getColor(8, 0);


        stateDrawable = new StateListDrawable();

        // shape Drawable修改颜色   
        shapeDrawable = new GradientDrawable();

        // All four corners receive cornerRadius and every edge flag is false. So applyCornerRadii
        // takes its uniform branch when the radius is nonzero, and leaves the corners square when
        // it is zero; applyLayerInsets then sets a zero inset on every side.
        addNormalState(cornerRadius, cornerRadius, cornerRadius, cornerRadius, strokeColor, fillColor, false, false, false, false);

        setBackgroundDrawable(stateDrawable);

        typedArr.recycle();
    }

    private void addNormalState(int topLeft, int bottomLeft, int bottomRight, int topRight, int strokeColor, int solidPressed, boolean notLeft, boolean notRight, boolean notTop, boolean notBottom) {
        shapeDrawable.setColor(solidPressed);
        shapeDrawable.setStroke(strokeWidth, strokeColor);

        applyCornerRadii(shapeDrawable, topLeft, bottomLeft, bottomRight, topRight);

        // 通过LayerDrawable添加frame和背景的区别   
        LayerDrawable newNormalLayerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});

        applyLayerInsets(newNormalLayerDrawable, 0, notLeft, notRight, notTop, notBottom);
        // The empty state set matches every state, so this single entry is drawn whatever state
        // the layout is in.
        stateDrawable.addState(new int[]{}, newNormalLayerDrawable);
    }

    private void applyCornerRadii(GradientDrawable drawable, int topLeft, int bottomLeft, int bottomRight, int topRight) {
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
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
        // Each true flag moves that edge outward by strokeWidth, e.g. width 3 with notTop gives a
        // top inset of -3. This class only passes false, so every inset is 0.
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
