/*
 * Runs Runnables on one ThreadPoolExecutor kept in a static field, shared by every caller and
 * reached through the instance from getInstance. Each public method first calls
 * getOrCreateExecutor, so the pool is built on first use and callers need no setup call. The work
 * queue is unbounded, so extra threads past the three core ones are added only if the queue
 * refuses a task.
 */
package com.melvitra.kcwc.util;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundTaskExecutor {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAX_POOL_SIZE = 5;
    private static final int KEEP_ALIVE_MS = 3000;
    /**
     * volatile lets the unlocked first check in getOrCreateExecutor see a fully built pool that
     * another thread published.
     */
    private static volatile ThreadPoolExecutor executor = null;
    private static final BackgroundTaskExecutor instance = new BackgroundTaskExecutor();

    private int requestCount;
    private int failureCount;
    private long lastTaskTime;

    public static BackgroundTaskExecutor getInstance() {
        return instance;
    }

    private BackgroundTaskExecutor() {
    }

    // lazily creates the shared thread pool
    private static ThreadPoolExecutor getOrCreateExecutor() {
        // The outer check skips the lock once the pool exists; the inner check stops two threads
        // that both saw null from each building a pool.
        if (executor == null) {
            synchronized (BackgroundTaskExecutor.class) {
                if (executor == null) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    ThreadFactory factory = Executors.defaultThreadFactory();
                    ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();
                    LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
                    executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_MS, unit, queue, factory, handler);
                }
            }
        }
        return executor;
    }

    public void execute(Runnable task) {
        ThreadPoolExecutor executor = getOrCreateExecutor();

        executor.execute(task);

    }

    public Future<?> submit(Runnable task) {
        ThreadPoolExecutor executor = getOrCreateExecutor();

        return executor.submit(task);
    }

    public  void removeTask(Runnable task) {

        getOrCreateExecutor();

        // The call above makes the static field non-null. remove only finds a task still waiting
        // in the queue, and a Runnable given to submit is queued wrapped in a FutureTask, so only
        // tasks passed to execute can match.
        executor.remove(task);
    }


}
