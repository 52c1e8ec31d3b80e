/*
 * Lays out one seller view per model inside a fixed 328dp square. The first view sits at the
 * centre, and the others sit on a circle at evenly spaced angles that start from a random offset.
 * setItems copies the models and calls arrangeItems, which rebuilds every child view from those
 * models by index. Taps are detected by tracking raw touch positions in onTouchEvent: a press that
 * never moves past the touch slop calls the listener set through setThisClickListener.
 */
package com.melvitra.kcwc.seecar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvitra.kcwc.mvp.model.MylovercarSalerModel;
import com.melvitra.kcwc.util.DensityUtil2;
import com.melvitra.kcwc.view.MylovecarSalerView;

import java.util.ArrayList;
import java.util.Random;

public class LovercarRandomRelativelayout extends RelativeLayout {


    /**
     * arrangeItems reads items.get(i) for each i below count, so count must not exceed this list's
     * size.
     */
    private ArrayList<MylovercarSalerModel> items = new ArrayList<MylovercarSalerModel>();
    private Context context;

    /**
     * 容器宽度
     */
    private int containerWidth;

    /**
     * 容器高度
     */
    private int containerHeight;

    /**
     * 子视图高度
     */
    private int childHeight;

    /**
     * 子视图宽度
     */
    private int childWidth;

    /**
     * 圆半径
     */
    private int radius;

    /**
     * 随机的起始角度
     */
    private double angleStep;
    /**
     * 手势监听类
     */
    private GestureDetector gestureDetector;
    /**
     * The listener's only override returns false, so the gesture detector never consumes a tap;
     * clicks come from the manual tracking in onTouchEvent.
     */
    private TapGestureListener gestureListener = new TapGestureListener();
    /**
     * 触发移动事件的最小距离
     */
    private int touchSlop;

    /**
     * 是否移动
     */
    private boolean moved;

    /**
     * 按下的x坐标
     */
    private float downX;
    /**
     * 按下的y坐标
     */

    private float downY;

    /**
     * When this is null, onTouchEvent returns false and the layout does not claim the touch.
     */
    View.OnClickListener clickListener;

    public LovercarRandomRelativelayout(Context context) {
        super(context);
        init(context);
    }

    public LovercarRandomRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LovercarRandomRelativelayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(final Context context) {
        this.context = context;
        // These defaults are never read: arrangeItems replaces both with each item's own size
        // before using them.
        childHeight = DensityUtil2.dip2px(context, 40);
        childWidth = DensityUtil2.dip2px(context, 50);
        // touchSlop is the system's scaled distance, in pixels, that a finger may travel before
        // the touch counts as a drag.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Children are measured with their margins because arrangeItems places each circle item
        // with top and left margins.
        for (int i = 0; i < getChildCount(); i++) {
            // 测量每个子视图
            measureChildWithMargins(getChildAt(i), widthMeasureSpec, 0, heightMeasureSpec, 0);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first. The release below calls clickListener.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 手指按下
                // 记录一下当前位置
                downX = event.getX();
                downY = event.getY();
                moved = false;
                break;
            // Squared distances are compared, so no square root is needed. With a slop of 8,
            // moving 6 px right and 6 px down gives 36 + 36 = 72, which is at least 64, so the
            // touch counts as moved even though neither axis reached 8.
            case MotionEvent.ACTION_MOVE:
                // 手指移动
                // 当前位置是否超过了touchSlop
                if (Math.pow(downX - event.getX(), 2) + Math.pow(downY - event.getY(), 2) >= Math.pow(touchSlop, 2))
                    moved = true;
                break;
            case MotionEvent.ACTION_UP:
                // A tap needs both conditions: no move event ever crossed the slop, and the
                // release point is within the slop of the press point.
                if (!moved && (Math.pow(downX - event.getX(), 2) + Math.pow(downY - event.getY(), 2) < Math.pow(touchSlop, 2))) {
                    if (clickListener != null) {
                        clickListener.onClick(this);
                        // Returning here skips super.onTouchEvent for this release.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
        }
        // 调用父类的onTouchEvent方法
        super.onTouchEvent(event);
        // Returning true when a listener exists claims the ACTION_DOWN, so the later MOVE and UP
        // events of the gesture are delivered here. Without a listener this returns false, and the
        // rest of the gesture is not sent to this view.
        return clickListener != null;
    }

    /**
     * 功能 :安排节点
     * @param count item的数量
     */
    public void arrangeItems(int count) {

        // Clearing first makes repeated calls replace the children instead of adding more.
        this.removeAllViews();

        // The container size is fixed at 328dp and does not depend on the measured width or
        // height.
        containerWidth = DensityUtil2.dip2px(context, 328);
        containerHeight = DensityUtil2.dip2px(context, 328);

        // This also avoids dividing by zero when count is 1; in that case only the centred item is
        // added and angleStep is not used. The offset falls in the range [0, 2π/(count-1)), which
        // is less than one full step.
        if (count > 1) {
            angleStep = 2 * Math.PI * new Random().nextDouble() / (count - 1);
        }

        // At density 1 this gives 164 - 55 = 109 px from the centre to the middle of each ring
        // item.
        radius = containerWidth / 2 - DensityUtil2.dip2px(context, 55);

        for (int i = 0; i < count; i++) {
            MylovecarSalerView item = new MylovecarSalerView(context);

            LayoutParams layoutParams = new LayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            if (i == 0) {
                // 第一个节点居中
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.addView(item, layoutParams);
                item.bind(this.items.get(i));
                continue;
            }

            // 其余节点均匀分布在圆周上
            double currentAngle = angleStep + (2 * Math.PI) / (count - 1) * (i - 1);

            // Screen y grows downward, so this range is the bottom sector of the circle. In the
            // example above, 1.87 lies between 0.785 and 2.356, so that item is made compact.
            if (currentAngle >= Math.PI / 4 && currentAngle <= (3 * Math.PI / 4)) {
                item.setCompact();
            }

            // The size is read after setCompact, so compact items are centred on the circle using
            // their compact size.
            childHeight=item.getMyHeight();
            childWidth=item.getMyWidth();



            // Y轴坐标
            int itemTop = (int) (radius * Math.sin(currentAngle)) + containerHeight / 2 - childHeight / 2;
            // X坐标
            int itemLeft =
                    (int) (radius * Math.cos(currentAngle)) + containerWidth / 2 - childWidth / 2;

            // The margins are measured from the parent's top-left corner and put the item's centre
            // on the circle. At angle 0 with radius 109 and width 328, left = 109 + 164 -
            // childWidth/2.
            layoutParams.setMargins(itemLeft, itemTop, 0, 0);
            item.bind(this.items.get(i));

            this.addView(item, layoutParams);
        }

    }


    /**
     * 功能 :设置节点列表
     */
    public void setItems(ArrayList<MylovercarSalerModel> items) {

        // Clearing first means a null or empty argument leaves no models and no child views.
        this.items.clear();

        if (items == null || items.size() == 0) {
            this.removeAllViews();
            return;
        }

        this.items.addAll(items);
        // The elements are copied into this layout's own list, so later changes to the caller's
        // list do not affect this layout.
        arrangeItems(this.items.size());

    }


    /**
     * Description: 设置这个容器的点击事件
     */
    public void setThisClickListener(OnClickListener clickListener) {
        // Passing null stops tap handling, and onTouchEvent then stops claiming touches.
        this.clickListener = clickListener;
    }




    /**
     * 点击事件类
     */
    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return false;
        }
    }

}
