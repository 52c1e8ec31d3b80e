/*
 * A grid whose items are reordered by long-pressing one and dragging a floating, scaled snapshot
 * of it. dispatchTouchEvent checks on touch-down whether the pressed position may be dragged,
 * copies a snapshot and schedules longPressRunnable. When that runnable fires, it hides the item
 * and adds the snapshot as a separate window through WindowManager. From then on, onTouchEvent
 * moves the snapshot, swaps items through the DragGridAdapter with a slide animation, and
 * auto-scrolls near the top and bottom fifths of the grid. Releasing below dragBottomLimit reports
 * the item as dropped. dragPosition, canSwap and animating carry state across these steps.
 */
package com.melvitra.kcwc.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.melvitra.kcwc.R;

import java.util.LinkedList;
import java.util.List;

/**
 * <p>
 * <b>拖动动态排序表格</b>
 * </p>
 * <p>
 * 适配器须实现{@link DragGridView.DragGridAdapter}接口。
 * </p>
 */

public class DragGridView extends GridViewWithHeaderAndFooter {

    public static final String TAG = DragGridView.class.getSimpleName();
    /**
     * The number of pixels scrolled on each scrollRunnable pass.
     */
    private static final int SCROLL_STEP = 20;
    private DragGridAdapter dragAdapter;
    /**
     * How long a press must be held before dragging starts, in milliseconds.
     */
    private long dragResponseMS = 1000;
    private boolean isDragging = false;

    private WindowManager windowManager;
    private WindowManager.LayoutParams dragParams;
    private FrameLayout dragContainer;
    private ImageView dragImage;

    private Bitmap dragBitmap;
    private View dragItemView = null;

    /**
     * screenOffsetX and screenOffsetY hold raw minus local touch coordinates, which converts grid
     * coordinates to screen coordinates. touchOffsetX and touchOffsetY hold the touch point inside
     * the pressed item.
     */
    private int screenOffsetX;
    private int screenOffsetY;
    private int touchOffsetX;
    private int touchOffsetY;
    private int dragPosition;
    private int statusBarHeight;

    private int downX;
    private int downY;
    private int moveX;
    private int moveY;
    /**
     * bottomScrollEdge and topScrollEdge are recomputed on each touch-down as 4/5 and 1/5 of the
     * grid height. dragBottomLimit comes from onLayout.
     */
    private int bottomScrollEdge;
    private int dragBottomLimit;
    private int topScrollEdge;

    private int numColumns;
    private int columnWidth;
    private int horizontalSpacing;
    private boolean numColumnsSet;
    /**
     * False while a reorder animation runs, which blocks further swaps in handleReorder.
     */
    private boolean canSwap = true;

    //配置文件可配置属性
    private float dragScale = 1.2f;
    private int animDuration = 200;
    private boolean lastItemDraggable = false;
    /**
     * Positions below this index cannot be dragged or used as swap targets.
     */
    private int dragStartPosition = 7;
    /**
     * True while the snapshot shows its shrunk "drop zone" animation.
     */
    private boolean animating = false;
    private boolean vibrateEnabled = false;

    private Handler handler = new Handler();
    private Vibrator vibrator;

    /**
     * Uses the dragItemView and dragBitmap captured on touch-down. It runs only if the press is
     * not lifted or moved off the item first.
     */
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run()
        {
            isDragging = true;
            if (vibrateEnabled)
            {
                vibrator.vibrate(50);
            }
            dragItemView.setVisibility(View.INVISIBLE);
            showDragView(dragBitmap, downX, downY);
        }
    };

    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run()
        {
            // This check removes pending callbacks at either end of the list. The branches below
            // then decide whether to post again.
            if (getFirstVisiblePosition() == 0 || getLastVisiblePosition() == getCount() - 1)
            {
                handler.removeCallbacks(scrollRunnable);
            }
            int speed = 0;
            // A finger in the bottom fifth scrolls down 20 px, and one in the top fifth scrolls up
            // 20 px. Either case reposts every 25 ms. Between the edges the loop stops.
            if (moveY > bottomScrollEdge)
            {
                speed = SCROLL_STEP;
                handler.postDelayed(scrollRunnable, 25);
            } else if (moveY < topScrollEdge)
            {
                speed = -SCROLL_STEP;
                handler.postDelayed(scrollRunnable, 25);
            } else
            {
                speed = 0;
                handler.removeCallbacks(scrollRunnable);
            }
            smoothScrollBy(speed, 10);
        }
    };

    public DragGridView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        // Attributes are read by index: 0 is lastItemDraggable, 1 is dragScale, 2 is
        // dragStartPosition, 3 is animDuration and 4 is vibrateEnabled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DragGridView);


        dragScale = a.getFloat(1, 1.2f);
        animDuration = a.getInteger(3, 200);
        dragStartPosition = a.getInteger(2, 7);
        lastItemDraggable = a.getBoolean(0, false);

        vibrateEnabled = a.getBoolean(4, false);
        a.recycle();
        // Skipped in the layout editor. Outside it, getStatusBarHeight casts the context to
        // Activity, so the context must be one.
        if (!isInEditMode()) //非编辑模式下使用
        {
            vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            statusBarHeight = getStatusBarHeight(context);
        }

        // numColumnsSet, numColumns, columnWidth and horizontalSpacing have no field initializers.
        // Values stored by the overridden setters during the super constructor therefore survive.
        // The count falls back to AUTO_FIT only when setNumColumns was never called.
        if (!numColumnsSet)
        {
            numColumns = AUTO_FIT;
        }
    }

    public DragGridView(Context context)
    {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        super.setAdapter(adapter);
        if (!isInEditMode())
        {
            // Runs after super.setAdapter has already taken the adapter. An adapter that is not a
            // DragGridAdapter then throws.
            if (!(adapter instanceof DragGridAdapter))
            {
                throw new IllegalStateException("the adapter must be implements DragGridAdapter");
            }
            dragAdapter = (DragGridAdapter) adapter;
        }
    }

    public void setDragStartPosition(int dragStartPosition)
    {
        this.dragStartPosition = dragStartPosition;
    }

    @Override
    public void setNumColumns(int numColumns)
    {
        super.setNumColumns(numColumns);
        numColumnsSet = true;
        this.numColumns = numColumns;
    }

    @Override
    public void setColumnWidth(int columnWidth)
    {
        super.setColumnWidth(columnWidth);
        this.columnWidth = columnWidth;
    }

    @Override
    public void setHorizontalSpacing(int horizontalSpacing)
    {
        super.setHorizontalSpacing(horizontalSpacing);
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Calculate the number of columns based on current column width and horizontal spacing
        if (numColumns == AUTO_FIT)
        {
            // Without a column width, AUTO_FIT becomes 2 columns. Otherwise the column count
            // starts at width divided by column width and drops until the columns plus their gaps
            // fit. Example: 1080 px, 300 px columns and 100 px spacing gives 3 first, and 900 +
            // 200 = 1100 exceeds 1080, so the result is 2. The result replaces AUTO_FIT, so later
            // measures keep it.
            int columns = 2;
            if (columnWidth > 0)
            {
                int gridWidth = Math.max(MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() -
                        getPaddingRight(), 0);
                columns = gridWidth / columnWidth;
                if (columns > 0)
                {
                    while (columns != 1 && (columns * columnWidth + (columns - 1) * horizontalSpacing > gridWidth))
                    {
                        columns--;
                    }
                } else
                {
                    columns = 1;
                }
            }
            numColumns = columns;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        super.onLayout(changed, l, t, r, b);

        if (dragItemView != null)
        {
            Log.e("--- mWParams.y--", dragItemView.getHeight() + "");
            // This is the grid height minus the dragged item's height. For example, 1200 minus 200
            // gives 1000. A drag point below this value counts as being in the drop zone.
            this.dragBottomLimit = (b - t) - dragItemView.getHeight();
        } else
        {
            this.dragBottomLimit = (b - t);
        }
        Log.e("---b--", b + "");
        Log.e("---t--", t + "");
        Log.e("---mViewHeight--", dragBottomLimit + "");
    }

    /**
     * 设置拖拽响应时长，单位：ms
     */
    public void setDragResponseMS(long ms)
    {
        this.dragResponseMS = ms;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                dragPosition = pointToPosition(downX, downY);
                Log.e("--mDragPosition0--", "--" + dragPosition);
                // Touch-down ignores position 0, positions below dragStartPosition, the last item
                // unless lastItemDraggable is set, and points outside any item. In each case no
                // long press is scheduled.
                if (dragPosition == 0)
                {
                    break;
                }

                if (dragPosition < dragStartPosition)
                {//起始拖拽位置限制
                    break;
                }

                if (getAdapter() != null && dragPosition == getAdapter().getCount() - 1 && !lastItemDraggable)
                {//最后一项不可拖拽
                    break;
                }
                if (dragPosition == AdapterView.INVALID_POSITION)
                {
                    break;
                }

                //使用Handler延迟dragResponseMS执行longPressRunnable
                handler.postDelayed(longPressRunnable, dragResponseMS);
                // The child index is the adapter position minus the first visible position.
                dragItemView = getChildAt(dragPosition - getFirstVisiblePosition());
                touchOffsetY = downY - dragItemView.getTop();
                touchOffsetX = downX - dragItemView.getLeft();
                screenOffsetY = (int) (ev.getRawY() - downY);
                screenOffsetX = (int) (ev.getRawX() - downX);

                topScrollEdge = getHeight() / 5;
                bottomScrollEdge = getHeight() * 4 / 5;
                // Copies the item's drawing cache scaled by dragScale. For example, a 200x150 item
                // at 1.2 becomes 240x180. The cache is then destroyed.
                dragItemView.setDrawingCacheEnabled(true);
                Bitmap bm = dragItemView.getDrawingCache();
                dragBitmap = Bitmap.createScaledBitmap(bm, (int) (bm.getWidth() * dragScale),
                        (int) (bm.getHeight() * dragScale), true);
                dragItemView.destroyDrawingCache();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting or cancelling cancels any pending long press and stops auto-scroll. The
                // drop itself is handled in onTouchEvent.
                handler.removeCallbacks(longPressRunnable);
                handler.removeCallbacks(scrollRunnable);
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) ev.getX();
                int y = (int) ev.getY();
                // Moving outside the pressed item before the delay ends cancels the drag.
                if (!isTouchInView(dragItemView, x, y))
                {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
        }
        // Every event still reaches the normal grid handling.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Uses the view's parent coordinates, and the edges are inclusive.
     */
    private boolean isTouchInView(View v, int x, int y)
    {
        if (v == null)
        {
            return false;
        }
        int left = v.getLeft();
        int top = v.getTop();
        if (x < left || x > left + v.getWidth())
        {
            return false;
        }
        if (y < top || y > top + v.getHeight())
        {
            return false;
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        // While a drag is active, every event is consumed here and the grid's own touch handling
        // is bypassed.
        if (isDragging && (dragImage != null))
        {
            switch (ev.getAction())
            {
                case MotionEvent.ACTION_UP:
                    Log.e("---ACTION_UP-getY()--", (int) ev.getY() + "");
                    onDragDrop((int) ev.getX(), (int) ev.getY());
                    isDragging = false;
                    if (dragAdapter != null)
                    {
                        dragAdapter.onDragEnd();
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancel shows the hidden child again, removes the snapshot and clears the
                    // hidden position. onItemDropped is not called.
                    View hiddenView = getChildAt(dragPosition - getFirstVisiblePosition());
                    if (hiddenView != null)
                    {
                        hiddenView.setVisibility(VISIBLE);
                    }
                    removeDragView();
                    animating = false;
                    isDragging = false;
                    if (dragAdapter != null)
                    {
                        dragAdapter.setHiddenPosition(AdapterView.INVALID_POSITION);
                        dragAdapter.onDragEnd();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Stored so scrollRunnable can read the latest finger position.
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();
                    handleDragMove(moveX, moveY);
                    if (dragAdapter != null)
                    {
                        dragAdapter.onDragMove();
                    }
                    Log.e("---ACTION_MOVE-getY()--", (int) ev.getY() + "");
                    break;
            }

            return true;
        }
        return super.onTouchEvent(ev);
    }

    private void showDragView(Bitmap bitmap, int x, int y)
    {
        //屏幕显示区域的起始位置
        dragParams = new WindowManager.LayoutParams();
        dragParams.format = PixelFormat.TRANSLUCENT;
        dragParams.gravity = Gravity.TOP | Gravity.LEFT;
        //移动起始位置
        dragParams.x = (int) (x - touchOffsetX * dragScale + screenOffsetX);
        dragParams.y = (int) (y - touchOffsetY * dragScale + screenOffsetY - statusBarHeight);
        dragParams.alpha = 1.f;
        dragParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        dragParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The snapshot window takes no focus or touches, so the finger's events keep reaching the
        // grid.
        dragParams.flags =
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams
                        .FLAG_NOT_TOUCHABLE;
        dragImage = new ImageView(getContext());
        dragImage.setImageBitmap(bitmap);
        dragImage.setBackgroundResource(R.drawable.bg_shadow);
        dragContainer = new FrameLayout(getContext());
        dragContainer.addView(dragImage);
        windowManager.addView(dragContainer, dragParams);
    }

    //移除拖拽项的显示
    private void removeDragView()
    {
        // The dragImage check makes a second call do nothing.
        if (dragImage != null)
        {
            windowManager.removeView(dragContainer);
            dragContainer = null;
            dragImage = null;
        }
    }

    //拖动item，在适当的时候交换item的位置
    private void handleDragMove(int x, int y) {
        dragParams.x = (int) (x - touchOffsetX * dragScale + screenOffsetX);
        dragParams.y = (int) (y - touchOffsetY * dragScale + screenOffsetY - statusBarHeight);
        //更新镜像的位置
        windowManager.updateViewLayout(dragContainer, dragParams);
        //当手指拖动item时，交换item的位置
        handleReorder(x, y);
        // 触发自动滚动
        handler.removeCallbacks(scrollRunnable);
        // The scroll loop restarts on every move, so there is only one pending scroll callback at
        // a time.
        handler.post(scrollRunnable);
        // Below dragBottomLimit, the snapshot shrinks to half size around its centre and shifts
        // down by a quarter of its parent, and fillAfter keeps that state. The animating flag
        // stops the animation from restarting on every move. Moving back above the limit clears
        // the animation.
        if (y > dragBottomLimit)
        {
            if (!animating)
            {
                if (vibrateEnabled)
                {
                    //震动
                    vibrator.vibrate(50);
                }
                //缩小
                ScaleAnimation scaleAnim = new ScaleAnimation(1f, 0.5f, 1f,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
                TranslateAnimation transAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                        0.f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                        Animation.RELATIVE_TO_PARENT, 0.25f);
                AnimationSet animSet = new AnimationSet(false);
                animSet.addAnimation(scaleAnim);
                animSet.addAnimation(transAnim);
                animSet.setDuration(animDuration);
                animSet.setFillAfter(true);

                dragImage.clearAnimation();
                dragImage.startAnimation(animSet);
                animating = true;
            }
        } else
        {
            //放大
            if (animating)
            {
                dragImage.clearAnimation();
                animating = false;
            }
        }
    }

    /**
     * 根据手指位置，交换item位置
     */
    private void handleReorder(int x, int y) {
        final int position = pointToPosition(x, y);
        // Swap targets use the same limits as touch-down. A swap also needs canSwap, meaning no
        // reorder animation is running.
        if (position < dragStartPosition)
        {   //起始拖拽位置限制
            return;
        }
        if (position == 0)
        {   //第一项不可拖拽
            return;
        }
        if (getAdapter() != null && position == getAdapter().getCount() - 1 && !lastItemDraggable)
        {//最后一项不可拖拽
            return;
        }

        if (position != dragPosition && position != AdapterView.INVALID_POSITION && canSwap)
        {
            // The adapter is told of the swap first, then the new slot is hidden, then
            // dragPosition moves. The animation waits for the next pre-draw so children are
            // already laid out in their new order.
            dragAdapter.onItemSwap(dragPosition, position);
            dragAdapter.setHiddenPosition(position);
            final int oldPosition = dragPosition;
            dragPosition = position;
            ViewTreeObserver observer = getViewTreeObserver();
            observer.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The listener removes itself so the animation runs once per swap.
                    observer.removeOnPreDrawListener(this);
                    animateReorder(oldPosition, position);
                    Log.e("--mDragPosition1--", "--" + dragPosition);
                    return true;
                }
            });
        }
    }

    private AnimatorSet createTranslateAnimator(View item, float startX, float endX, float
            startY, float endY) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(item, "translationX", startX, endX);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(item, "translationY", startY, endY);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translateX, translateY);
        return animatorSet;
    }

    private void animateReorder(int oldPosition, int newPosition) {
        // Each item between the old and new positions slides in from the slot it came from.
        // Dragging forward, an item came from the next slot, or from the first column of the next
        // row when it sits in the last column. Example with 4 columns, dragging from 5 to 9: items
        // 5, 6 and 8 start one width to the right, and item 7 starts three widths left and one row
        // down.
        boolean isForward = newPosition > oldPosition;
        List<Animator> resultList = new LinkedList<>();
        if (isForward)
        {
            for (int pos = oldPosition; pos < newPosition; pos++)
            {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if (view == null)
                {
                    // One off-screen child in the range ends the method with no animation at all,
                    // and canSwap stays true.
                    return;
                }
                if ((pos + 1) % numColumns == 0)
                {
                    resultList.add(createTranslateAnimator(view, -view.getWidth() *
                            (numColumns - 1), 0, view.getHeight(), 0));
                } else
                {
                    resultList.add(createTranslateAnimator(view, view.getWidth(), 0, 0, 0));
                }
            }
        } else
        {
            // Dragging backward, an item came from the previous slot, or from the last column of
            // the row above when it sits in the first column, since (pos + numColumns) %
            // numColumns equals pos % numColumns.
            for (int pos = oldPosition; pos > newPosition; pos--)
            {
                View view = getChildAt(pos - getFirstVisiblePosition());
                if (view == null)
                {
                    return;
                }
                if ((pos + numColumns) % numColumns == 0)
                {
                    resultList.add(createTranslateAnimator(view, view.getWidth() * (numColumns - 1),
                            0, -view.getHeight(), 0));
                } else
                {
                    resultList.add(createTranslateAnimator(view, -view.getWidth(), 0, 0, 0));
                }
            }
        }
        AnimatorSet resultSet = new AnimatorSet();
        resultSet.playTogether(resultList);
        // Fixed at 300 ms. animDuration applies only to the drop-zone shrink.
        resultSet.setDuration(300);
        resultSet.setInterpolator(new AccelerateDecelerateInterpolator());
        resultSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                canSwap = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                canSwap = true;
            }
        });
        resultSet.start();
    }

    //当拖拽结束后：
    private void onDragDrop(int x, int y) {
        //重新显示被隐藏的item
        View moveView = getChildAt(dragPosition - getFirstVisiblePosition());
        if (moveView != null)
        {
            moveView.setVisibility(VISIBLE);
        }
        //复原显示View
        dragAdapter.setHiddenPosition(AdapterView.INVALID_POSITION);
        //停止拖拽效果
        removeDragView();
        // The drop reaches onItemDropped only when released below dragBottomLimit.
        // setHiddenPosition(INVALID_POSITION) has already been sent by then.
        if (y > dragBottomLimit)
        {
            animating = false;
            dragAdapter.onItemDropped(dragPosition);
        }
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(Context context) {
        // Uses the top of the window's visible frame. When that is 0, it reads the internal
        // status_bar_height dimen through reflection. If reflection fails, it returns 0.
        Rect frame = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = frame.top;
        if (statusBarHeight == 0)
        {
            try
            {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                int height = Integer.parseInt(c.getField("status_bar_height").get(o).toString());
                return context.getResources().getDimensionPixelSize(height);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * For each swap the grid calls onItemSwap then setHiddenPosition(new position). onDragMove is
     * called on every move. On release it calls setHiddenPosition(INVALID_POSITION), then
     * onItemDropped if the finger is below dragBottomLimit, then onDragEnd. On cancel it calls
     * setHiddenPosition(INVALID_POSITION) then onDragEnd.
     */
    public interface DragGridAdapter {
        //交换数据时：
        void onItemSwap(int fromPosition, int toPosition);

        //拖拽结束时
        void onItemDropped(int position);

        //隐藏当前正在拖动的项
        void setHiddenPosition(int hiddenPosition);

        //拖动中
        void onDragMove();

        //拖动结束时
        void onDragEnd();
    }
}
