/*
 * A ListView that measures as tall as all of its rows instead of fitting the height its parent
 * offers, so every row is laid out when it sits inside another scrolling view.
 */
package com.melvitra.kcwc.see.sale.release;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class AdListView extends ListView {

	public AdListView(Context context) {
		super(context);
	}

	public AdListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is shifted right by two because MeasureSpec keeps the mode in the top two bits
		// of the int, so the size must fit in the remaining 30; AT_MOST with this huge limit lets
		// ListView sum every child's height.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);

		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
