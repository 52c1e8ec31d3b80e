package com.zero.zerolib.async;

/**
 * Work for a {@link CallbackAsyncTask}: doInBackground runs on the executor's thread, onPostExecute on the main
 * thread with the background result (value1) and the task's data (value2).
 */
public abstract class AsyncTaskCallback {
    public abstract Object doInBackground(int what, Object data);

    public void onPostExecute(int what, Object value1, Object value2) {
    }
}
