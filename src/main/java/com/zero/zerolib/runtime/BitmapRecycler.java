/*
 * Queues bitmaps and recycles them in batches away from the caller's thread. addForRecycle posts
 * each bitmap to a dedicated handler thread, where it joins the pending list. A task on that same
 * thread runs every two seconds, hands the whole list to a background task on a serial executor
 * and starts afresh. The background task recycles every bitmap in the batch, so a bitmap must not
 * be drawn after it is queued.
 */
package com.zero.zerolib.runtime;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;

import com.zero.libgdx.common.async.AsyncTaskCommon;
import com.zero.zerolib.async.AsyncTaskCallback;
import com.zero.zerolib.async.CallbackAsyncTask;

import java.util.Enumeration;
import java.util.Vector;

public class BitmapRecycler {

    private static BitmapRecycler instance = new BitmapRecycler();

    private Vector<Bitmap> bitmaps;

    private Handler handler;

    private BitmapRecycler() {
        HandlerThread thread = new HandlerThread("BitmapRecyclerManager");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The first sweep is scheduled here, and each sweep then reschedules itself.
        handler.postDelayed(recycleTask, 2000);
    }

    public static BitmapRecycler getInstance() {
        return instance;
    }

    public void addForRecycle(final Bitmap bitmap) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Created lazily because each sweep gives its list away and leaves the field null.
                if (bitmaps == null) {
                    bitmaps = new Vector<Bitmap>();
                }
                bitmaps.add(bitmap);
            }
        });
    }

    /**
     * 图片回收任务
     */
    public Runnable recycleTask = new Runnable() {
        @Override
        public void run() {
            if (bitmaps != null && bitmaps.size() > 0) {
                CallbackAsyncTask task = new CallbackAsyncTask(recycleCallback, 0, 3, bitmaps);
                task.executeOn(AsyncTaskCommon.SERIAL_EXECUTOR, new String[0]);
                // The reference is dropped rather than the list cleared, which keeps the
                // handed-off batch intact while it is recycled.
                bitmaps = null;
            }
            handler.postDelayed(recycleTask, 2000);
        }
    };

    private AsyncTaskCallback recycleCallback = new AsyncTaskCallback() {
        @SuppressWarnings("unchecked")
        @Override
        public void onPostExecute(int what, Object value1, Object value2) {

        }

        @SuppressWarnings("unchecked")
        @Override
        public Object doInBackground(int what, Object data) {
            Vector<Bitmap> bitmaps = (Vector<Bitmap>) data;
            if (bitmaps == null) {
                return null;
            }

            Enumeration<Bitmap> bitmapEnumeration = bitmaps.elements();
            while (bitmapEnumeration.hasMoreElements()) {
                Bitmap temp = bitmapEnumeration.nextElement();
                temp.recycle();
            }
            return null;
        }
    };

}
