/*
 * Gives the whole process three delayed-task queues: a fast and a slow background thread, each
 * started on first use, plus the main thread. Each post method runs the task once on its queue
 * after the delay in milliseconds. Each remove method cancels that task's pending runs there.
 * Tasks on one background queue run one at a time in order, so a long task holds back later ones
 * on that queue.
 */
package com.zero.zerolib.runtime;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class HandlerThreadPool {

    private static HandlerThreadPool instance = new HandlerThreadPool();

    /**
     * Volatile so that a handler built inside the locked init is seen fully formed by readers that
     * take no lock.
     */
    private volatile Handler fastHandler;
    private volatile Handler slowHandler;
    private Handler mainHandler;

    private HandlerThreadPool() {

    }

    public static HandlerThreadPool getInstance() {
        return instance;
    }

    public void postFast(Runnable task, long delay) {
        if (fastHandler == null) {
            initFastHandler();
        }
        // The thread is started before a null task is dropped, so even an empty post initialises
        // the queue.
        if (task == null) {
            return;
        }
        fastHandler.postDelayed(task, delay);
    }

    public void removeFast(Runnable task) {
        if (fastHandler == null) {
            initFastHandler();
        }
        fastHandler.removeCallbacks(task);
    }

    public void postSlow(Runnable task, long delay) {
        if (slowHandler == null) {
            initSlowHandler();
        }
        if (task == null) {
            return;
        }
        slowHandler.postDelayed(task, delay);
    }

    public void removeSlow(Runnable task) {
        if (slowHandler == null) {
            initSlowHandler();
        }
        slowHandler.removeCallbacks(task);
    }

    public void postMain(Runnable task, long delay) {
        if (mainHandler == null) {
            initMainHandler();
        }
        if (task == null) {
            return;
        }
        mainHandler.postDelayed(task, delay);
    }

    public void removeMain(Runnable task) {
        if (mainHandler == null) {
            initMainHandler();
        }
        mainHandler.removeCallbacks(task);
    }

    private synchronized void initFastHandler() {
        // Rechecked under the lock so that two callers racing past the null check start only one
        // thread.
        if (fastHandler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("FastHandlerThread");
        thread.start();
        fastHandler = new Handler(thread.getLooper());
    }

    private synchronized void initSlowHandler() {
        if (slowHandler != null) {
            return;
        }
        HandlerThread thread = new HandlerThread("SlowHandlerThread");
        thread.start();
        slowHandler = new Handler(thread.getLooper());
    }

    private void initMainHandler() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

}
