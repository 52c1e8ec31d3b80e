/*
 * A full-width, centred 13sp text row, built entirely in its constructor, for placing under a
 * list's items; it holds no state afterwards.
 */
package com.melvitra.kcwc.driving.driv;

import android.content.Context;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.TextView;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

/**
 * The footer a list shows under its last page: "没有更多了".
 */
public class ListviewHint extends TextView {

    public ListviewHint(Context context) {
        super(context);
        setText("没有更多了");
        setGravity(Gravity.CENTER);
        setTextColor(context.getResources().getColor(R.color.text_color17));
        setTextSize(13);
        // List-type layout params let a list take it as a row; 44 dp becomes pixels for the
        // screen's density.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                DensityUtil2.dp2px(context, 44)));
    }
}
