/*
 * Makes a ListView advance itself on a timer, and jumps its position near either end so the
 * scrolling appears to loop. startScroll records the item count, selects a start row derived from
 * getCount() / REPEAT_FACTOR, and posts AutoScrollTask on the handler. The task smooth-scrolls and
 * then reposts itself for as long as stopped is false. pauseScroll and resumeScroll flip that flag
 * and the pending callback, while onScroll performs the wraparound.
 */
package com.melvitra.kcwc.view.autoscrolltext;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 *
 * @ClassName: AutoCircleScrollListView
 *
 * @Description: 实现自动滚动的ListView
 *
 */
public class AutoCircleScrollListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Created lazily in startScroll and discarded in stopScroll, so each restart builds a fresh
     * task.
     */
    private AutoScrollTask scrollTask;
    private Handler handler = new Handler();
    /**
     * 滚动间隔时间（毫秒）
     */
    public static final int SCROLL_DELAY = 500;

    public static final int MAX_SCROLL_STEPS = 10;
    private int firstVisibleItem;
    private int lastVisibleItem;
    /**
     * Starts true so the first startScroll posts the task; a later startScroll while running does
     * not post a second copy.
     */
    private boolean stopped = true;
    public static final int REPEAT_FACTOR = 1500 * 2000;
    int itemCount = 0;

    public AutoCircleScrollListView(Context context) {
        super(context);
        init();
    }

    public AutoCircleScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 监听控件滚动事件(向上滚、向下滚、停止)
        this.setOnScrollListener(this);
        this.setVerticalScrollBarEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        // Touch input is disabled, so only the timer moves the list.
        this.setEnabled(false);
    }

    public void startScroll() {
        itemCount = this.getCount();
        // Lists with zero or one item are left still and nothing is posted.
        if (itemCount > 1) {
            this.setSelection(getCount() / REPEAT_FACTOR);
            if (scrollTask == null) {
                scrollTask = new AutoScrollTask();
            }
            if (stopped) {
                handler.postDelayed(scrollTask, SCROLL_DELAY);
            }
            stopped = false;
        }
    }

    // 定时平滑滚动一段距离，并再次排期
    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            if (getCount() > 1) {
                if (!stopped) {
                    // Each tick moves getHeight() / h pixels over SCROLL_DELAY / h milliseconds;
                    // for example, with getCount() at 6,000,000, h is 2, so the list moves half
                    // its height over 250 ms before reposting.
                    int scrollStep = getHeight();
                    int h = getCount() / REPEAT_FACTOR;
                    int scrollTime = (SCROLL_DELAY / h);
                    smoothScrollBy(scrollStep / h, scrollTime);
                    handler.postDelayed(this, SCROLL_DELAY);
                }
            }
        }
    }

    private void stopScroll() {
        // Setting the flag also makes an already-dequeued run skip its scroll and repost.
        stopped = true;
        if (scrollTask != null) {
            handler.removeCallbacks(scrollTask);
        }
        scrollTask = null;
    }

    // 接近首尾时跳转位置，形成循环滚动
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Near the top the selection jumps forward to getCount() / REPEAT_FACTOR + 2; near the
        // bottom it jumps back by getCount() / REPEAT_FACTOR rows.
        if (firstVisibleItem <= 2) {
            setSelection((getCount() / REPEAT_FACTOR) + 2);
        } else if (firstVisibleItem + visibleItemCount > getCount() - 2) {
            setSelection(firstVisibleItem - getCount() / REPEAT_FACTOR);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * 暂停滚动
     */
    public void pauseScroll() {
        if (!stopped) {
            stopScroll();
        }
    }

    /**
     * 恢复滚动
     */
    public void resumeScroll() {
        // Restarting goes through startScroll, which selects the start row again.
        if (stopped) {
            startScroll();
        }
    }

}
