/*
 * Draws each string of textList on its own line starting below the view and moves the lines upward
 * 0.3 pixels per frame. onDraw calls invalidate, which schedules the next frame, then advances
 * scrollOffset.
 */
package com.melvitra.kcwc.view.autoscrolltext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class VerticalScrollTextView extends TextView {
	private Paint paint;
	private float scrollOffset=0;
	private List<String> textList = new ArrayList<String>();
	private String text;
	private float lineSpacing;

	public VerticalScrollTextView(Context context) {
		super(context);
		paint = new Paint();
	}

	public VerticalScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();

	}

	public void setTextList(List<String> textList) {
		this.textList = textList;

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

 	@Override
	public void onDraw(Canvas canvas) {
		if (textList.size() == 0)
			return;
		paint.setTextSize(40);
		for (int i = 0; i < textList.size(); i++) {
			// The baseline is height + 40 × (i + 1) − offset + 30. With height 100, i 0 and offset
			// 0, that gives 170, below the view.
			canvas.drawText(textList.get(i), 0,
					getHeight() + paint.getTextSize() * (i + 1) - scrollOffset +30, paint);
		}
		invalidate();
		scrollOffset+=0.3f;
		// The offset resets when the last line's baseline reaches 30.
		if(scrollOffset>=getHeight()+paint.getTextSize()*textList.size())
			scrollOffset=0;
	}

}
