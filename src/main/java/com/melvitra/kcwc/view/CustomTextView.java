/*
 * Builds a TextView background from XML attributes. The normal look is a rounded, stroked
 * GradientDrawable. When a pressed fill color is given, a second shape is used for the pressed or
 * selected state. Each shape is wrapped in a LayerDrawable and collected in one StateListDrawable.
 * initAttributes reads every attribute, sets the cornerRadius and strokeWidth fields that
 * applyCornerRadii and applyLayerInsets read, and can also put a bitmap icon in as the text and a
 * ColorStateList as the text color. The public shape setters mutate shapeDrawable and then make it
 * the whole background on its own.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class CustomTextView extends TextView {
    /**
     * Assigned after initAttributes in the XML constructors; that order works because
     * initAttributes uses its own context parameter and getContext(), never this field.
     */
    protected Context context;
    protected Resources resources;

    private GradientDrawable shapeDrawable;
    /** StateListDrawable用来设置背景selector */
    private StateListDrawable stateDrawable;

    private GradientDrawable pressedDrawable;
    //圆角
    private int cornerRadius;

    //描边宽度
    private int strokeWidth;

    /**
     * Builds no background here. shapeDrawable is created here for the shape setters below;
     * stateDrawable is only created in initAttributes.
     */
    public CustomTextView(Context context) {
        super(context);
        shapeDrawable = new GradientDrawable();
        this.context = context;
        resources = this.context.getResources();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
        this.context = context;
        resources = this.context.getResources();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
        this.context = context;
        resources = this.context.getResources();
    }

    /**
     * XML初始化
     * @param context 上下文
     * @param attrs AttributeSet
     */
    private void initAttributes(Context context, AttributeSet attrs) {
        // Values are read by index position within the customTextView styleable, so a change to
        // that styleable's attribute list can shift which value each index returns.
        TypedArray typedArr = context.obtainStyledAttributes(attrs, R.styleable.customTextView);

        //描边颜色
        int strokeColor = typedArr.getColor(15, 0);
        cornerRadius = typedArr.getDimensionPixelSize(11, 0);


        int radiusTopLeft = typedArr.getDimensionPixelSize(3, 0);
        int radiusBottomLeft = typedArr.getDimensionPixelSize(2, 0);
        int radiusTopRight = typedArr.getDimensionPixelSize(13, 0);
        int radiusBottomRight = typedArr.getDimensionPixelSize(12, 0);
        strokeWidth = typedArr.getDimensionPixelSize(16, 0);
        // Zero is the default when a color is absent, and below it counts as unset, so a color
        // whose int value is 0 is treated the same as no color.
        int textFocusColor = typedArr.getColor(9, 0);
        int textNormalColor = typedArr.getColor(14, 0);
        //填充颜色
        int fillColor = typedArr.getColor(8, 0);
        //点击填充颜色
        int fillPressColor = typedArr.getColor(10, 0);
        //为true时使用选中状态，否则使用点击状态
        boolean isShap = typedArr.getBoolean(1, false);
        //四个方向
        boolean notLeft = typedArr.getBoolean(5, false);
        boolean notRight = typedArr.getBoolean(6, false);
        boolean notTop = typedArr.getBoolean(7, false);
        boolean notBottom = typedArr.getBoolean(4, false);


        Drawable icon = typedArr.getDrawable(0);

        typedArr.recycle();

        // The pressed entry is added before the normal one because StateListDrawable draws the
        // first entry whose state set matches, and the normal entry's empty set matches every
        // state; swapping the two calls would mean the pressed look is never drawn.
        stateDrawable = new StateListDrawable();
        //正常状态
        shapeDrawable = new GradientDrawable();
        pressedDrawable = new GradientDrawable();

        //点击
        addPressedState(radiusTopLeft, radiusBottomLeft, radiusBottomRight, radiusTopRight, strokeColor, fillPressColor, notLeft, notRight, notTop, notBottom, isShap);

        //正常
        addNormalState(radiusTopLeft, radiusBottomLeft, radiusBottomRight, radiusTopRight, strokeColor, fillColor, notLeft, notRight, notTop, notBottom);
        setBackgroundDrawable(stateDrawable);

        // 图标处理
        if (icon != null) {
            // The cast requires the icon attribute to resolve to a BitmapDrawable; any other
            // Drawable type throws ClassCastException here.
            BitmapDrawable bmpDraw = (BitmapDrawable) icon;
            ImageSpan span = new ImageSpan(getContext(), bmpDraw.getBitmap());
            // The ImageSpan covers every character of the placeholder, so only the bitmap is
            // drawn, and text already set from XML by the superclass is overwritten.
            SpannableString spanString = new SpannableString("[icon]");
            spanString.setSpan(span, 0, "[icon]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.setText(spanString);
        }

        // 文字颜色
        ColorStateList colorStateList = null;
        // ColorStateList picks the first matching set. With isShap true, a selected view gets
        // textNormalColor and any other state gets textFocusColor. With isShap false, selected and
        // pressed both get textNormalColor.
        if (textFocusColor != 0 && textNormalColor != 0) {
            // Clickable so that a touch puts the view into the pressed state that the pressed
            // entries match.
            setClickable(true);
            if (isShap) {
                int[][] states = new int[2][1];
                states[0] = new int[]{android.R.attr.state_selected};
                states[1] = new int[]{};
                int[] colors = new int[]{textNormalColor, textFocusColor};
                colorStateList = new ColorStateList(states, colors);

            } else {
                int[][] states = new int[3][1];
                states[0] = new int[]{android.R.attr.state_selected};
                states[1] = new int[]{android.R.attr.state_pressed};
                states[2] = new int[]{};
                int[] colors = new int[]{textNormalColor, textNormalColor, textFocusColor};
                colorStateList = new ColorStateList(states, colors);
            }


            setTextColor(colorStateList);
        } else {
            // A non-clickable view does not enter the pressed state on touch, so a pressed
            // background entry is not reached by touching.
            setClickable(false);
        }
    }

    private void addNormalState(int topLeft, int bottomLeft, int bottomRight, int topRight, int strokeColor, int solidColor, boolean notLeft, boolean notRight, boolean notTop, boolean notBottom) {
        shapeDrawable.setColor(solidColor);
        shapeDrawable.setStroke(strokeWidth, strokeColor);

        applyCornerRadii(shapeDrawable, topLeft, bottomLeft, bottomRight, topRight);

        LayerDrawable newNormalLayerDrawable = new LayerDrawable(new Drawable[]{shapeDrawable});

        applyLayerInsets(newNormalLayerDrawable, 0, notLeft, notRight, notTop, notBottom);
        stateDrawable.addState(new int[]{}, newNormalLayerDrawable);
    }

    /**
     * 设置点击状态
     * @param topLeft
     * @param bottomLeft
     * @param bottomRight
     * @param topRight
     * @param strokeColor
     * @param solidColor
     * @param notLeft
     * @param notRight
     * @param notTop
     * @param notBottom
     * @param isShape 为true时设置为选中状态
     */


    private void addPressedState(int topLeft, int bottomLeft, int bottomRight, int topRight, int strokeColor, int solidColor, boolean notLeft, boolean notRight, boolean notTop, boolean notBottom, boolean isShape) {
        // A zero pressed fill, the default when the attribute is absent, adds no pressed or
        // selected entry, so the background looks the same in every state.
        if (solidColor != 0) {
            pressedDrawable.setColor(solidColor);
            pressedDrawable.setStroke(strokeWidth, strokeColor);

            applyCornerRadii(pressedDrawable, topLeft, bottomLeft, bottomRight, topRight);
            LayerDrawable newPressedLayerDrawable = new LayerDrawable(new Drawable[]{pressedDrawable});

            applyLayerInsets(newPressedLayerDrawable, 0, notLeft, notRight, notTop, notBottom);

            if (isShape) {
                stateDrawable.addState(new int[]{android.R.attr.state_selected}, newPressedLayerDrawable);
            } else {
                stateDrawable.addState(new int[]{android.R.attr.state_pressed}, newPressedLayerDrawable);
            }
        }
    }

    /**
     *  应用圆角
     * @param drawable
     * @param topLeft
     * @param bottomLeft
     * @param bottomRight
     * @param topRight
     */
    private void applyCornerRadii(GradientDrawable drawable, int topLeft, int bottomLeft, int bottomRight, int topRight) {

        // The uniform radius wins whenever it is nonzero. The four corner values are used only
        // when it is zero and at least one of them is nonzero. With all of them zero, no radius is
        // set and the corners stay square.
        if (cornerRadius != 0) {
            drawable.setCornerRadius(cornerRadius);
        } else {
            if (topLeft != 0 || bottomLeft != 0 || topRight != 0 || bottomRight != 0) {
                // The array holds x/y pairs clockwise from top-left, which is not this method's
                // parameter order; for example topLeft 8 and topRight 4 give {8,8,4,4,0,0,0,0}.
                float[] cornerRadii = new float[8];

                cornerRadii[0] = cornerRadii[1] = topLeft;

                cornerRadii[2] = cornerRadii[3] = topRight;

                cornerRadii[4] = cornerRadii[5] = bottomRight;

                cornerRadii[6] = cornerRadii[7] = bottomLeft;

                drawable.setCornerRadii(cornerRadii);
            }
        }
    }

    /**
     * 当去掉一边时，将边缘设置成负的控件抚肩
     * @param layerDrawable 背景图
     * @param position 位置
     * @param notLeft  去掉左边
     * @param notRight 去掉右边
     * @param notTop  去掉上边
     * @param notBottom 去掉下边
     */
    private void applyLayerInsets(LayerDrawable layerDrawable, int position, boolean notLeft, boolean notRight, boolean notTop, boolean notBottom) {
        // A negative inset pushes that edge of the layer out by strokeWidth. GradientDrawable
        // draws its stroke inside its own bounds, so the stroke on that side lands past the view's
        // edge. Example: strokeWidth 2 with only notLeft set calls setLayerInset(position, -2, 0,
        // 0, 0).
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

    /**
     * 设置文字之前的icon
     * @param resId 资源文件id
     */
    public void setTextDrawable(int resId) {
        if (resId != 0) {
            BitmapDrawable bmpDraw = (BitmapDrawable) getResources().getDrawable(resId);
            ImageSpan span = new ImageSpan(getContext(), bmpDraw.getBitmap());
            SpannableString spanString = new SpannableString("[icon]");
            spanString.setSpan(span, 0, "[icon]".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            this.setText(spanString);
        }
    }

    /**
     * 设置 填充颜色：
     * @param color 颜色
     */
    public void setSolidColor(int color) {
        // Replaces the background with shapeDrawable alone, so any pressed or selected entry built
        // from XML stops showing; this also holds for the other shape setters below.
        shapeDrawable.setColor(color);
        setBackgroundDrawable(shapeDrawable);
    }

    /**
     * 只支持设置一个矩形圆角
     * @param topLeft 左上角
     * @param bottomLeft 下左角
     * @param topRight   上右角
     * @param bottomRight 下右角
     */
    public void setCornerRadii(int topLeft, int bottomLeft, int topRight, int bottomRight) {
        // The parameter order here is topLeft, bottomLeft, topRight, bottomRight, unlike the
        // private helpers. The array is filled clockwise from top-left, so setCornerRadii(1, 2, 3,
        // 4) gives {1,1,3,3,4,4,2,2}.
        shapeDrawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft});
        setBackgroundDrawable(shapeDrawable);
    }

    public void setRadius(int radius) {
        setCornerRadii(radius, radius, radius, radius);
    }

    /**
     * 描边
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边颜色
     */
    public void setStrokeColor(int strokeWidth, int strokeColor) {
        shapeDrawable.setStroke(strokeWidth, getResources().getColor(strokeColor));
        setBackgroundDrawable(shapeDrawable);
    }

    public void setStrokeColorAndWidth(int strokeColor) {
        // Uses the strokeWidth field, which only initAttributes sets, so after the one-argument
        // constructor the width is 0; strokeColor is a color resource id.
        shapeDrawable.setStroke(strokeWidth, getResources().getColor(strokeColor));
        setBackgroundDrawable(shapeDrawable);
    }

    /**
     * strokeLineWidth:
     * @param strokeWidth 描边宽度
     * @param strokeColor 描边颜色
     */
    public void setStroke(int strokeWidth, int strokeColor) {
        shapeDrawable.setStroke(strokeWidth, strokeColor);
        setBackgroundDrawable(shapeDrawable);
    }

    /**
     * set the text color as selector
     * @param normalColorId 正常时候的颜色id
     * @param selectedColorId 選中后的顏色id
     */
    public void setTextColorStates(int normalColorId, int selectedColorId) {
        // Both arguments are color resource ids. The first matching entry wins, so a selected or
        // pressed view shows selectedColor and an idle one shows normalColor.
        int normalColor = getResources().getColor(normalColorId);
        int selectedColor = getResources().getColor(selectedColorId);

        // 文字颜色
        ColorStateList colorStateList = null;
        if (normalColor != 0 && selectedColor != 0) {
            setClickable(true);
            int[][] states = new int[3][1];
            states[0] = new int[]{android.R.attr.state_selected};
            states[1] = new int[]{android.R.attr.state_pressed};
            states[2] = new int[]{};
            int[] colors = new int[]{selectedColor, selectedColor, normalColor};
            colorStateList = new ColorStateList(states, colors);

            setTextColor(colorStateList);
        } else {
            setClickable(false);
        }
    }


}
