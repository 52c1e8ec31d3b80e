/*
 * A TextView used as a selectable evaluation choice, switching between an unselected and a
 * selected look, each with its own background, text color and right-hand icon. Icons come from XML
 * attributes at construction or from loadGoodIcons or loadBadIcons afterwards; those methods only
 * store drawables, so a style method must be called next for a new icon to appear. isMarkedGood
 * reports which of the two styles was applied last.
 */
package com.melvitra.kcwc.imui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melvitra.kcwc.R;

/**
 * 创建 在线服务评价
 */

public class OnlineServiceEvaluateView extends TextView {
    public OnlineServiceEvaluateView(Context context) {
        super(context);

        // With no attributes no icons are loaded and no style is applied, so the view keeps plain
        // TextView looks until a caller picks one.
        loadAttributes(context, null);
    }

    public OnlineServiceEvaluateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        loadAttributes(context, attrs);
    }

    public OnlineServiceEvaluateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads indices 0 and 2 of the serviceEvalTextView styleable as the normal and
            // selected icons, then recycles the array, which must not be read afterwards.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.serviceEvalTextView);
            normalIcon = typedArray.getDrawable(0);
            selectedIcon = typedArray.getDrawable(2);
            typedArray.recycle();

            setUnselectedStyle();
        }
    }

    public void loadGoodIcons(){
        normalIcon = getContext().getResources().getDrawable(R.drawable.onlineservice_goodnormal);
        selectedIcon = getContext().getResources().getDrawable(R.drawable.onlineservice_goodselect);
    }

    public void loadBadIcons(){
        normalIcon = getContext().getResources().getDrawable(R.drawable.onlineservice_notgoodnormal);
        selectedIcon = getContext().getResources().getDrawable(R.drawable.onlineservice_notgoodselect);
    }

    public void setSelectedStyle(){
        setBackgroundResource(R.drawable.oval_yellowborder_color);
        setTextColor(getResources().getColor(R.color.tv_ff7f2c));
        // If no icons were loaded, selectedIcon is null and the right-hand drawable is simply
        // removed.
        setCompoundDrawablesWithIntrinsicBounds(null, null, selectedIcon, null);

        selected = true;
    }

    public void setUnselectedStyle(){
        setBackgroundResource(R.drawable.oval_grayborder_color);
        setTextColor(getResources().getColor(R.color.tv_333333));
        setCompoundDrawablesWithIntrinsicBounds(null, null, normalIcon, null);

        selected = false;
    }

    private Drawable normalIcon; //普通状态 图标
    private Drawable selectedIcon; //选中状态 图标

    /**
     * True only between a setSelectedStyle call and the next setUnselectedStyle call.
     */
    boolean selected = false;

    public boolean isMarkedGood(){
        return selected;
    }
}
