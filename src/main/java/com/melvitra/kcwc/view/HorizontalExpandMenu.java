/*
 * A RelativeLayout drawn as a rounded bar that hosts one child and, when its end icon is tapped,
 * collapses to a square icon or grows back. Measuring sets the size and the padding (half the
 * height), and computePositions derives the two icon squares from them. The first layout records
 * the view's left and right edges, which then stay fixed. A tap that passes onTouchEvent's checks
 * calls startToggle, and ExpandAnimation then re-lays out the view on each frame from
 * currentLength while turning the icon's second bar. DIRECTION_LEFT keeps the right edge fixed,
 * grows leftward and puts the icon on the right; DIRECTION_RIGHT mirrors this.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.R;
import com.melvitra.kcwc.util.DensityUtil2;

public class HorizontalExpandMenu extends RelativeLayout {
	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private Paint paint;
	private Path path;

	private float borderWidth;
	private int borderColor;
	private int fillColor;
	private float cornerRadius;
	private float lineHalfLength;
	private float lineWidth;
	private int lineColor;
	private int padding;

	private int defaultWidth;
	private int defaultHeight;
	private int measuredWidth;
	private int measuredHeight;

	/**
	 * The view's own left and right in its parent, captured once at first layout; every animation
	 * frame sizes the view against them.
	 */
	private int parentLeft;
	private int parentRight;

	private boolean firstLayout;

	private int direction;
	/**
	 * Width available beside the icon, which is the measured width minus two paddings;
	 * currentLength moves between 0 and this value.
	 */
	private float maxLength;
	private float currentLength;
	private boolean animationDone;
	private boolean expanded;
	private int animationDuration;
	/**
	 * Rotation of the icon's second bar. At 90 it lies on the first bar and the icon reads as a
	 * minus; at 0 it crosses the first bar as a plus.
	 */
	private float angle;
	private View child;
	private ExpandAnimation animation;

	/**
	 * Edges of the left and right icon squares, each 2 * padding wide and the full height tall.
	 */
	private float leftLeft;
	private float leftRight;
	private float rightLeft;
	private float rightRight;
	private float top;
	private float bottom;

	private Point leftCenter;
	private Point rightCenter;

	private float downX = -1;
	private float downY = -1;

	private Context context;
	private AttributeSet attrs;

	public HorizontalExpandMenu(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public HorizontalExpandMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		init();
	}

	/**
	 * Initialize default values and create animation.
	 */
	private void init() {

		// Attributes are read by raw index into the styleable array, so changing that array's
		// entries changes which value each field receives.
		TypedArray array = context.obtainStyledAttributes(attrs,
				R.styleable.HorizontalExpandMenu);

		defaultWidth = DensityUtil2.dp(context, 200);
		defaultHeight = DensityUtil2.dp(context, 40);
		fillColor = array.getColor(0, Color.WHITE);
		// The default 1 here and the default 8 for lineWidth are raw pixels, unlike the dp-based
		// defaults.
		borderWidth = array.getDimension(8, 1);
		borderColor = array.getColor(7, Color.GRAY);
		cornerRadius = array.getDimension(5, DensityUtil2.dp(context, 20));
		direction = array.getInteger(4, DIRECTION_LEFT);
		angle = 90;
		lineHalfLength = array.getDimension(2, DensityUtil2.dp(context, 8));
		lineWidth = array.getDimension(3, 8);
		lineColor = array.getColor(1, Color.GRAY);
		animationDuration = array.getInteger(6, 400);

		array.recycle();

		firstLayout = true;
		// Starts expanded, which matches angle 90 and currentLength being set to maxLength during
		// measure.
		expanded = true;
		animationDone = false;

		paint = new Paint();
		paint.setColor(lineColor);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(lineWidth);
		paint.setAntiAlias(true);
		path = new Path();

		leftCenter = new Point();
		rightCenter = new Point();

		animation = new ExpandAnimation();
		animation.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation arg0) {

			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				animationDone = true;
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {

			}
		});

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int height = measureDimension(defaultHeight, heightMeasureSpec);
		int width = measureDimension(defaultWidth, widthMeasureSpec);

		measuredHeight = height;
		measuredWidth = width;

		// A menu 120 px tall gets padding 60, so each icon square is 120 px wide.
		padding = measuredHeight / 2;

		computePositions();
		setMeasuredDimension(measuredWidth, measuredHeight);

		// Width 600 and padding 60 give maxLength 480; each measure pass sets currentLength back
		// to this value.
		maxLength = measuredWidth - padding * 2;
		currentLength = maxLength;

		if (getBackground() == null) {
			applyDefaultBackground();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Captured only once, so the shrinking layouts during the animation do not move the fixed
		// edge.
		if (firstLayout) {
			parentLeft = getLeft();
			parentRight = getRight();
			firstLayout = false;
		}

		if (getChildCount() > 0) {
			child = getChildAt(0);

			// When expanded with DIRECTION_LEFT, the child spans from the middle of the left
			// square to the right icon square. With DIRECTION_RIGHT it spans from the left icon
			// square to the middle of the right square. In both cases the icon stays uncovered.
			if (expanded) {
				if (direction == DIRECTION_LEFT) {
					child.layout(leftCenter.x, (int) top, (int) rightLeft,
							(int) bottom);

				} else {
					child.layout((int) (leftRight), (int) top,
							rightCenter.x, (int) bottom);
				}

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						measuredWidth, measuredHeight);
				params.setMargins(0, 0, padding * 3, 0);

				child.setLayoutParams(params);
			} else {
				child.setVisibility(View.GONE);
			}
		}

		// This check runs only after the first child has already been placed.
		if (getChildCount() > 1) {
			throw new IllegalStateException(
					"HorizontalExpandMenu can host only one direct child");
		}

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// Only the width is taken over. computePositions then uses it, so the icon squares follow
		// the animated width.
		measuredWidth = w;

		// After a finished collapse the view is pinned to a 2 * padding wide square at the fixed
		// edge.
		if (animationDone) {
			if (direction == DIRECTION_LEFT) {
				if (!expanded) {
					layout(parentRight - padding * 2, getTop(), parentRight, getBottom());
				}
			} else {
				if (!expanded) {
					layout(parentLeft, getTop(), parentLeft + padding * 2, getBottom());
				}
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		computePositions();

		// The icon is drawn at the fixed edge, on the side opposite the one that grows.
		if (direction == DIRECTION_LEFT) {
			drawRightIcon(canvas);
		} else {
			drawLeftIcon(canvas);
		}

		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Every event is consumed. A toggle needs the up event within the touch slop of the down
		// event, inside the icon square, and only while no animation is mid-way (length
		// at 0 or maxLength).
		super.onTouchEvent(ev);

		float upX = 0;
		float upY = 0;
		int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		upX = ev.getX();
		upY = ev.getY();

		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// when the action is down, save the coordinates
				downX = ev.getX();
				downY = ev.getY();
				return true;

			case MotionEvent.ACTION_UP:
				if (currentLength == maxLength || currentLength == 0) {
					switch (direction) {
						case DIRECTION_LEFT:

							// when the action is up, check if we should trigger
							// a click
							if (Math.abs(upX - downX) <= touchSlop && Math.abs(upY - downY) <= touchSlop) {
								if (upY >= top && upY <= bottom) {
									// Tests the right square: with width 600 and padding 60, only
									// x from 480 to 600 toggles.
									if (upX >= rightLeft && upX <= rightRight) {
										// trigger the toggle action
										startToggle(animationDuration);
									}
								}
							}

							return true;
						case DIRECTION_RIGHT:

							// when the action is up, check if we should trigger
							// a click
							if (Math.abs(upX - downX) <= touchSlop && Math.abs(upY - downY) <= touchSlop) {
								if (upY >= top && upY <= bottom) {
									if (upX >= leftLeft && upX <= leftRight) {
										// trigger the toggle action
										startToggle(animationDuration);
									}
								}
							}

							return true;
					}
				}
		}

		return true;
	}

	/**
	 * Measures shape size.
	 *
	 * @param defaultSize
	 * @param measureSpec
	 * @return measured size as integer
	 */
	private int measureDimension(int defaultSize, int measureSpec) {

		// EXACTLY takes the spec size, AT_MOST takes the smaller of default and spec (default 600
		// with limit 500 gives 500), and UNSPECIFIED keeps the default.
		int result = defaultSize;

		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else if (specMode == MeasureSpec.AT_MOST) {
			result = Math.min(result, specSize);
		}

		return result;
	}

	/**
	 * Applies default background if none is set.
	 */
	@SuppressWarnings("deprecation")
	private void applyDefaultBackground() {
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColor(fillColor);
		int borderWidthInt = (int) borderWidth;
		gradientDrawable.setStroke(borderWidthInt, borderColor);
		gradientDrawable.setCornerRadius(cornerRadius);
		setBackground(gradientDrawable);
	}

	private void computePositions() {
		top = 0;
		bottom = measuredHeight;

		rightCenter.x = measuredWidth - padding;
		rightCenter.y = measuredHeight / 2;
		rightLeft = rightCenter.x - padding;
		rightRight = rightCenter.x + padding;

		leftCenter.x = padding;
		leftCenter.y = measuredHeight / 2;
		leftLeft = leftCenter.x - padding;
		leftRight = leftCenter.x + padding;
	}

	private void drawLeftIcon(Canvas canvas) {
		path.reset();
		path.moveTo(leftCenter.x - lineHalfLength, leftCenter.y);
		path.lineTo(leftCenter.x + lineHalfLength, leftCenter.y);
		canvas.drawPath(path, paint);

		canvas.save();
		// The left icon turns the opposite way to the right icon.
		canvas.rotate(-angle, leftCenter.x, leftCenter.y);

		path.reset();
		path.moveTo(leftCenter.x, leftCenter.y - lineHalfLength);
		path.lineTo(leftCenter.x, leftCenter.y + lineHalfLength);
		canvas.drawPath(path, paint);
		canvas.restore();
	}

	private void drawRightIcon(Canvas canvas) {
		path.reset();
		path.moveTo(rightCenter.x - lineHalfLength, rightCenter.y);
		path.lineTo(rightCenter.x + lineHalfLength, rightCenter.y);
		canvas.drawPath(path, paint);

		canvas.save();
		canvas.rotate(angle, rightCenter.x, rightCenter.y);

		path.reset();
		path.moveTo(rightCenter.x, rightCenter.y - lineHalfLength);
		path.lineTo(rightCenter.x, rightCenter.y + lineHalfLength);
		canvas.drawPath(path, paint);
		canvas.restore();
	}

	/**
	 * expanded is flipped before the animation starts, so every frame reads the new target state.
	 */
	private void startToggle(int duration) {
		animation.setDuration(duration);
		expanded = !expanded;
		startAnimation(animation);
		animationDone = false;
	}

	private class ExpandAnimation extends Animation {

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			super.applyTransformation(interpolatedTime, t);

			// Fixed edge minus the icon square; the view's moving edge lies currentLength beyond
			// this point.
			float viewRight = parentRight - padding * 2;
			float viewLeft = parentLeft + padding * 2;
			// The child stays hidden on every frame and is shown again only when an expanding
			// frame reaches exactly maxLength.
			int visibility = View.GONE;

			if (child != null) {
				child.setVisibility(visibility);
			}

			if (expanded) {
				// With maxLength 480, interpolated time 0.5 gives length 240 and angle 45.
				currentLength = maxLength * interpolatedTime;
				angle = 90f * interpolatedTime;

				if (currentLength == maxLength && child != null) {
					visibility = View.VISIBLE;
					child.setVisibility(visibility);
				}
			} else {
				currentLength = maxLength - (maxLength * interpolatedTime);
				angle = 90f - (90 * interpolatedTime);
			}

			if (direction == DIRECTION_LEFT) {
				// With parentRight 700 and padding 60, length 240 puts the left edge at 700 - 120
				// - 240 = 340.
				layout((int) (viewRight - currentLength), getTop(),
						parentRight, getBottom());
			} else {
				layout(parentLeft, getTop(), (int) (viewLeft + currentLength),
						getBottom());
			}

			// Requests a redraw, so onDraw recomputes the icon position from the new width.
			postInvalidate();
		}
	}

}
