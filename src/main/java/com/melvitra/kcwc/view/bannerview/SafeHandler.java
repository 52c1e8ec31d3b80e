/*
 * Wraps an Android Handler so that queued work holds posted Runnables and the message callback
 * only weakly. Each posted Runnable gets a RunnableNode, linked right after the sentinel in a
 * doubly linked list that shares one lock. The list holds the Runnable strongly, while the
 * RunnableTask actually enqueued holds only weak references to it and its node. A node leaves the
 * list when its task runs, or when removeCallbacks finds it and pulls the task from the queue.
 * Messages skip the list and reach the callback through CallbackHandler's WeakReference; the
 * callback field here keeps that reference alive.
 */
package com.melvitra.kcwc.view.bannerview;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.VisibleForTesting;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * <p> GC 导致的内存泄漏问题,当发现Handler绑定Runnable可能发生内存泄漏时候
 * 使用SafeHandler对消息重新封装,消息处理依旧存在handleMessage中。</p>
 *
 */
public class SafeHandler {
    private final CallbackHandler handler;
    /**
     * Strong reference to the callback; CallbackHandler holds it only weakly, so without this
     * field messages could be dropped once the callback is collected.
     */
    private final Handler.Callback callback;
    /**
     * A single lock shared by the sentinel and every node, so all link changes and searches are
     * serialized.
     */
    private Lock lock = new ReentrantLock();

    /**
     * List head with a null runnable; searches start at its next node, so it never matches a
     * removal.
     */
    @VisibleForTesting
    final RunnableNode sentinel = new RunnableNode(lock, null);

    /**
     * With no callback, handleMessage drops every message; only posted Runnables do anything.
     */
    public SafeHandler() {
        this.callback = null;
        handler = new CallbackHandler();
    }

    public SafeHandler(@Nullable Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(new WeakReference<>(callback));
    }

    public SafeHandler(@NonNull Looper looper) {
        this.callback = null;
        handler = new CallbackHandler(looper);
    }

    public SafeHandler(@NonNull Looper looper, @NonNull Handler.Callback callback) {
        this.callback = callback;
        handler = new CallbackHandler(looper, new WeakReference<>(callback));
    }

    public final boolean post(@NonNull Runnable r) {
        return handler.post(wrapRunnable(r));
    }

    public final boolean postAtTime(@NonNull Runnable r, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), uptimeMillis);
    }

    public final boolean postAtTimeWithToken(Runnable r, Object token, long uptimeMillis) {
        return handler.postAtTime(wrapRunnable(r), token, uptimeMillis);
    }

    public final boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(wrapRunnable(r), delayMillis);
    }

    public final boolean postAtFrontOfQueue(Runnable r) {
        return handler.postAtFrontOfQueue(wrapRunnable(r));
    }

    /**
     * Matches by identity and removes only the newest posting of r. If r was posted twice, one
     * call removes the later task and leaves the earlier one queued.
     */
    public final void removeCallbacks(Runnable r) {
        RunnableTask task = sentinel.removeRunnable(r);
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }

    /**
     * Same single-node lookup as removeCallbacks; the token further restricts which queued task
     * the Handler removes.
     */
    public final void removeCallbacksWithToken(Runnable r, Object token) {
        RunnableTask task = sentinel.removeRunnable(r);
        if (task != null) {
            handler.removeCallbacks(task, token);
        }
    }

    /**
     * Message methods go straight to the inner handler, with no list bookkeeping.
     */
    public final boolean sendMessage(Message msg) {
        return handler.sendMessage(msg);
    }

    public final boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public final boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public final boolean sendEmptyMessageAtTime(int what, long uptimeMillis) {
        return handler.sendEmptyMessageAtTime(what, uptimeMillis);
    }

    public final boolean sendMessageDelayed(Message msg, long delayMillis) {
        return handler.sendMessageDelayed(msg, delayMillis);
    }

    public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
        return handler.sendMessageAtTime(msg, uptimeMillis);
    }

    public final boolean sendMessageAtFrontOfQueue(Message msg) {
        return handler.sendMessageAtFrontOfQueue(msg);
    }

    public final void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public final void removeMessagesWithToken(int what, Object object) {
        handler.removeMessages(what, object);
    }

    public final void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }

    public final boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public final boolean hasMessagesWithToken(int what, Object object) {
        return handler.hasMessages(what, object);
    }

    public final Looper getLooper() {
        return handler.getLooper();
    }

    /**
     * New nodes go directly after the sentinel, so the list runs newest first. The caller enqueues
     * the returned task, not r itself.
     */
    private RunnableTask wrapRunnable(@NonNull Runnable r) {
        if (r == null)
            throw new NullPointerException("Runnable can't be null");
        RunnableNode rn = new RunnableNode(lock, r);
        sentinel.insertAfter(rn);
        return rn.task;
    }

    /**
     * One link of the list: the Runnable held strongly, plus the task that is enqueued for it.
     */
    static class RunnableNode {
        @Nullable
        RunnableNode previous;
        @Nullable
        RunnableNode next;
        @NonNull
        final Runnable runnable;
        @NonNull
        Lock lock;
        @NonNull
        final RunnableTask task;

        /**
         * The task refers back to this node and to r only weakly, so a queued task alone keeps
         * neither alive.
         */
        public RunnableNode(@NonNull Lock lock, @NonNull Runnable r) {
            this.runnable = r;
            this.lock = lock;
            task = new RunnableTask(new WeakReference<>(r), new WeakReference<>(this));
        }

        /**
         * Splices this node out and clears its own links in finally, so a second unlink changes
         * nothing and still returns the task.
         */
        public RunnableTask unlink() {
            lock.lock();
            try {
                if (previous != null) {
                    previous.next = next;
                }
                if (next != null) {
                    next.previous = previous;
                }
                return task;
            } finally {
                previous = null;
                next = null;
                lock.unlock();
            }

        }

        public void insertAfter(@NonNull RunnableNode newNext) {
            lock.lock();
            try {
                if (next != null) {
                    next.previous = newNext;
                }
                newNext.next = next;
                next = newNext;
                newNext.previous = this;
            } finally {
                lock.unlock();
            }
        }

        /**
         * Linear scan from the newest node. unlink takes the same lock again, which works because
         * the lock is a ReentrantLock.
         */
        @Nullable
        public RunnableTask removeRunnable(Runnable r) {
            lock.lock();
            try {
                RunnableNode n = next;
                while (n != null) {
                    if (n.runnable == r) {
                        return n.unlink();
                    } else {
                        n = n.next;
                    }
                }
                return null;
            } finally {
                lock.unlock();
            }
        }

    }

    /**
     * The object actually placed in the message queue.
     */
    static class RunnableTask implements Runnable {
        private final WeakReference<Runnable> runnableRef;
        private final WeakReference<RunnableNode> nodeRef;

        RunnableTask(WeakReference<Runnable> runnable, WeakReference<RunnableNode> node) {
            runnableRef = runnable;
            nodeRef = node;
        }

        /**
         * Unlinks before running, so a removeCallbacks call made from inside r no longer finds
         * this node. If r was already collected, nothing runs.
         */
        @Override
        public void run() {
            Runnable r = runnableRef.get();
            RunnableNode n = nodeRef.get();
            if (n != null) {
                n.unlink();
            }
            if (r != null) {
                r.run();
            }
        }
    }

    /**
     * Static nested class, so a queued message holds no implicit reference to the SafeHandler.
     */
    private static class CallbackHandler extends Handler {
        private final WeakReference<Handler.Callback> callbackRef;

        CallbackHandler() {
            this.callbackRef = null;
        }

        CallbackHandler(WeakReference<Handler.Callback> callback) {
            this.callbackRef = callback;
        }

        CallbackHandler(Looper looper) {
            super(looper);
            this.callbackRef = null;
        }

        CallbackHandler(Looper looper, WeakReference<Handler.Callback> callback) {
            super(looper);
            this.callbackRef = callback;
        }

        /**
         * Returns quietly when there is no callback or it has been collected.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (callbackRef == null) {
                return;
            }
            Handler.Callback callback = callbackRef.get();
            if (callback == null) {
                return;
            }
            callback.handleMessage(msg);

        }
    }
}
