package com.melvitra.kcwc.util;

import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The filter buttons of list headers: a layout holding a text and a drop-down indicator. The
 * text goes to the layout's first TextView (one is added when the layout has none), the
 * indicator to its first ImageView, or to the right of the text when there is none.
 */
public class ViewTextUtil {

    public static void setText(ViewGroup layout, String text) {
        TextView tv = textOf(layout);
        if (tv != null) {
            tv.setText(text);
        }
    }

    public static void setFilterText(ViewGroup layout, String text) {
        setText(layout, text);
    }

    public static void setTextColor(Resources res, ViewGroup layout, int colorRes) {
        TextView tv = textOf(layout);
        if (tv != null) {
            tv.setTextColor(res.getColor(colorRes));
        }
    }

    public static void setIndicator(ViewGroup layout, int drawableRes) {
        if (layout == null) {
            return;
        }
        ImageView iv = find(layout, ImageView.class);
        if (iv != null) {
            iv.setImageResource(drawableRes);
            return;
        }
        TextView tv = textOf(layout);
        if (tv != null) {
            tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        }
    }

    public static void setFilterIndicator(ViewGroup layout, int drawableRes) {
        setIndicator(layout, drawableRes);
    }

    private static TextView textOf(ViewGroup layout) {
        if (layout == null) {
            return null;
        }
        TextView tv = find(layout, TextView.class);
        if (tv == null) {
            tv = new TextView(layout.getContext());
            tv.setGravity(Gravity.CENTER);
            layout.addView(tv, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return tv;
    }

    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
