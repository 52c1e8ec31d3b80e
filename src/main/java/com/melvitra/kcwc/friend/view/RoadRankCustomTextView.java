/*
 * A CustomTextView with two fixed looks: select sets a dark fill with white text, and unselect
 * sets a divider-coloured fill with secondary text colour. The three constructors only forward to
 * the parent.
 */
package com.melvitra.kcwc.friend.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.view.CustomTextView;

public class RoadRankCustomTextView extends CustomTextView {
    public RoadRankCustomTextView(Context context) {
        super(context);
    }

    public RoadRankCustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoadRankCustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    /**
     * Neither method records any state, so whichever of select or unselect ran last decides the
     * colours.
     */
    public void select() {
        setSolidColor(resources.getColor(R.color.bg_33));
        setTextColor(resources.getColor(R.color.white));
    }

    public void unselect() {
        setSolidColor(resources.getColor(R.color.devider));
        setTextColor(resources.getColor(R.color.text_color15));
    }
}
