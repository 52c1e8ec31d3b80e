/*
 * Holds a callback, a request code (what), a thread priority and a data object. doInBackground
 * hands what and data to the callback, and onPostExecute passes the result back together with the
 * same what and data. The String params are accepted but never read.
 */
package com.zero.zerolib.async;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * An AsyncTask that hands its data to an {@link AsyncTaskCallback}; the background thread runs at the given
 * java.lang.Thread priority.
 */
public class CallbackAsyncTask extends AsyncTask<String, Void, Object> {
    private final AsyncTaskCallback callback;
    private final int what;
    private final int priority;
    private final Object data;

    public CallbackAsyncTask(AsyncTaskCallback callback, int what, int priority, Object data) {
        this.callback = callback;
        this.what = what;
        this.priority = priority;
        this.data = data;
    }

    /**
     * Starts the task on the executor the caller supplies instead of AsyncTask's default; like any
     * AsyncTask, it can be started only once.
     */
    public AsyncTask<String, Void, Object> executeOn(Executor executor, String... params) {
        return executeOnExecutor(executor, params);
    }

    @Override
    protected Object doInBackground(String... params) {
        // A priority outside 1–10 is skipped rather than passed to setPriority, which would throw,
        // so the thread keeps its current priority.
        if (priority >= Thread.MIN_PRIORITY && priority <= Thread.MAX_PRIORITY) {
            Thread.currentThread().setPriority(priority);
        }
        // With a null callback the result is null and onPostExecute does nothing.
        return callback == null ? null : callback.doInBackground(what, data);
    }

    @Override
    protected void onPostExecute(Object result) {
        if (callback != null) callback.onPostExecute(what, result, data);
    }
}
