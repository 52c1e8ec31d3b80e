/*
 * RecyclerView that scrolls itself without stopping. start posts a ScrollTask that scrolls two
 * pixels on each axis and re-posts itself every 16 ms; stop removes it, and touches pause and
 * resume it. The running flag gates the pending task. The started flag records that scrolling was
 * requested, so a touch release can resume it.
 */
package com.melvitra.kcwc.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {

    /**
     * At 2 pixels per 16 ms step, the content moves about 125 pixels per second.
     */
    private static final long POLL_INTERVAL_MS = 16L;
    ScrollTask scrollTask = new ScrollTask(this);
    private boolean running;
    private boolean started;

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    public void start() {
        if (running) {
            // Removing the pending task first keeps two callback chains from running at once,
            // which would double the speed.
            stop(); //停止上次滚动
        }
        started = true;
        running = true;
        postDelayed(scrollTask, POLL_INTERVAL_MS);
    }

    public void stop() {
        running = false;
        started = false;
        removeCallbacks(scrollTask);
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Touch down pauses the scroll. Lifting or cancelling resumes it if start was ever called.
        // stop() clears started, so a later touch release does not restart scrolling.
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) {
                    running = false;
                    removeCallbacks(scrollTask);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
                if (started) {
                    start();
                }
                break;
        }

        return super.onTouchEvent(e);
    }

    static class ScrollTask implements Runnable {
        /**
         * Held weakly, so a task still in the queue does not by itself keep the view reachable.
         */
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public ScrollTask(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();
            // A run left over after stop or a touch down finds a cleared flag and ends the chain.
            if (view != null && view.running && view.started) {
                view.scrollBy(2, 2);
                view.postDelayed(view.scrollTask, POLL_INTERVAL_MS);
            }
        }
    }

}
