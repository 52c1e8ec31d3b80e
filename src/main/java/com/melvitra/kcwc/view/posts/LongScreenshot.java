/*
 * Captures a view taller than the screen into one JPEG by drawing it in horizontal slices. A
 * worker thread prepares a bitmap for each slice and posts MSG_DRAW_CHUNK so the main-thread
 * handler draws the view into it. The worker spins until that draw clears the drawing flag, then
 * appends the slice's pixels to an OpenCV matrix. The matrix is then written under the public
 * Pictures directory and the path reaches the listener. An attach method sets the view and sizes
 * and starts the worker; release, also run on the activity's destroy event, clears capturing so
 * the worker stops at its next check.
 */
package com.melvitra.kcwc.view.posts;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import com.melvitra.kcwc.util.BitmapUtils;
import com.melvitra.kcwc.util.ViewUtil;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgcodecs.Imgcodecs;

public class LongScreenshot {
    Canvas canvas;
    Bitmap chunkBitmap;
    Rect clipRect;
    Thread captureThread;
    Handler uiHandler;
    int viewWidth;
    int totalHeight;
    int chunkHeight;
    View targetView;
    ChunkHandler workerHandler;

    /**
     * Volatile because the worker polls both flags while the main thread and release change them.
     */
    private volatile boolean capturing = false;
    private volatile boolean drawing = false;

    ScreenshotListener listener;

    private static final int MSG_COMPLETE = 1;
    private static final int MSG_DRAW_CHUNK = 2;
    private static final int MSG_SAVED = 3;


    public LongScreenshot(){

        chunkBitmap = null;
        canvas = new Canvas();
        clipRect = new Rect();

        // new Handler() binds to the looper of the constructing thread, and this handler draws the
        // target view, so the object must be built on the main thread.
        uiHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what){
                    // Sent once when the worker starts, before any slice is drawn, so
                    // onScreenshotDone marks the start of capture rather than its end.
                    case MSG_COMPLETE:
                        if(listener != null){
                            listener.onScreenshotDone();
                        }
                        break;
                    case MSG_DRAW_CHUNK:
                        // Shifting by -top puts the slice's first row at the bitmap's top; the
                        // whole view is drawn but only rows within the bitmap are kept. Clearing
                        // drawing releases the worker's wait.
                        canvas.save();
                        canvas.translate(0, -clipRect.top);
                        targetView.draw(canvas);
                        canvas.restore();
                        drawing = false;
                        break;
                    case MSG_SAVED:
                        if(listener != null){
                            String filename = null;
                            if(msg.obj != null){
                                filename = (String) msg.obj;
                            }
                            listener.onScreenshotSaved(filename);
                        }
                        // Reaching MSG_SAVED always ends in release, which also drops the
                        // listener, so the listener must be set again before another attach.
                        release();
                        break;
                }
            }
        };
    }


    LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        // Unregistering must run before release, because release nulls targetView and
        // unregisterLifecycleObserver needs its context to find the activity.
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            unregisterLifecycleObserver();
            release();
        }

    };

    private void startCapture(){
        // capturing must be true before the worker runs, as it returns early whenever the flag is
        // false.
        capturing = true;
        captureThread = new Thread(captureRunnable);
        captureThread.start();
        registerLifecycleObserver();
    }

    public void registerLifecycleObserver() {
        if(targetView == null){
            return;
        }
        Activity activity = ViewUtil.castToActivity(targetView.getContext());
        // Only a FragmentActivity exposes a lifecycle here; other contexts get no observer, so
        // destroy events do not release the capturer.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().addObserver(lifecycleObserver);
        }
    }

    public void unregisterLifecycleObserver() {
        if(targetView == null){
            return;
        }
        Activity activity = ViewUtil.castToActivity(targetView.getContext());
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getLifecycle().removeObserver(lifecycleObserver);
        }
    }


    public void release(){
        // Clearing capturing makes a running worker leave its wait loop and return at its next
        // check without saving or sending MSG_SAVED.
        captureThread = null;
        targetView = null;
        capturing = false;
        drawing = false;
        listener = null;

        if(chunkBitmap != null && !chunkBitmap.isRecycled()){
            chunkBitmap.recycle();
        }
    }

    public void attachWebView(WebView webview){
        targetView = webview;
        // getContentHeight is in CSS pixels, so it is multiplied by the scale to get view pixels;
        // for example 2000 at scale 1.5 gives 3000.
        chunkHeight = Math.min(1080, BitmapUtils.getScreenHeight(webview.getContext()));
        viewWidth = webview.getWidth();
        totalHeight = (int) (webview.getContentHeight()*webview.getScale());
        startCapture();
    }

    public void attachScrollView(ScrollView scrollView){
        targetView = scrollView;
        chunkHeight = Math.min(1080, BitmapUtils.getScreenHeight(scrollView.getContext()));
        viewWidth = scrollView.getWidth();
        // The first child's height is the full scrollable content height, not just the visible
        // part.
        totalHeight = scrollView.getChildAt(0).getHeight();
        startCapture();
    }
    public void attachNestedScrollView(NestedScrollView scrollView){
        targetView = scrollView;
        chunkHeight = Math.min(1080, BitmapUtils.getScreenHeight(scrollView.getContext()));
        viewWidth = scrollView.getWidth();
        totalHeight = scrollView.getChildAt(0).getHeight();
        startCapture();
    }

    public void attachView(View view){
        targetView = view;
        chunkHeight = Math.min(1080, BitmapUtils.getScreenHeight(view.getContext()));
        viewWidth = view.getWidth();
        totalHeight = view.getHeight();
        startCapture();
    }

    protected boolean isDrawPending(){
        return  capturing && drawing;

    }

    private Runnable captureRunnable = new Runnable() {
        @Override
        public void run() {
            // Errors are caught as well as exceptions, so failures such as running out of memory
            // for a bitmap still send MSG_SAVED with no filename and release the capturer.
            try {
                captureScreenshot();
            }
            catch(Error e) {
                e.printStackTrace();
                uiHandler.sendEmptyMessage(MSG_SAVED);
            }
            catch (Exception ex){
                ex.printStackTrace();
                uiHandler.sendEmptyMessage(MSG_SAVED);
            }
        }
    };


    private void captureScreenshot(){
        uiHandler.sendEmptyMessage(MSG_COMPLETE);//截屏开始
        // With chunkHeight 1080, a total of 2500 gives 3 slices, the last 340 high; 2160 gives 3
        // with remainder 0, corrected to 2 full slices. A total of 0 keeps one slice of height 0,
        // so createBitmap throws and the run ends with MSG_SAVED and no filename.
        int chunkCount = (totalHeight/chunkHeight)+1;
        int lastChunkHeight = totalHeight%chunkHeight;
        if(lastChunkHeight == 0 && chunkCount > 1){
            chunkCount--;
            lastChunkHeight = chunkHeight;
        }
        Mat tempMat = null;
        Mat bigMat = new Mat();

        for(int i = 0; i < chunkCount; i++) {

            drawing = true;
            // Only the last slice gets a bitmap sized to lastChunkHeight; earlier slices share one
            // full-height bitmap, painted white before each reuse so rows of the previous slice do
            // not show.
            if(chunkCount-1 ==i){

                if(chunkBitmap != null){
                    chunkBitmap.recycle();
                }
                chunkBitmap = Bitmap.createBitmap(viewWidth, lastChunkHeight, Bitmap.Config.RGB_565);
                canvas.setBitmap(chunkBitmap);
            }
            else if(chunkBitmap == null){
                chunkBitmap = Bitmap.createBitmap(viewWidth, chunkHeight, Bitmap.Config.RGB_565);
                canvas.setBitmap(chunkBitmap);
            }
            else{
                canvas.drawColor(Color.WHITE);
            }
            // Slice i covers rows i*chunkHeight up to that plus the bitmap's height, e.g. with
            // 1080 and a last slice of 340, slice 2 spans 2160 to 2500.
            clipRect.set(0, i*chunkHeight, viewWidth, i*chunkHeight + chunkBitmap.getHeight());
            uiHandler.sendEmptyMessage(MSG_DRAW_CHUNK);

            // Wait until the UI thread has drawn this chunk
            while (isDrawPending()){
            }

            if(!capturing){
                return;
            }

            if(tempMat != null){
                tempMat.release();
            }
            // bitmapToMat yields RGBA channels while imwrite reads them in BGR order, so without
            // this swap the JPEG would show red and blue exchanged.
            reorderChannels(chunkBitmap);

            tempMat = new Mat();
            Utils.bitmapToMat(chunkBitmap, tempMat);
            // Append the chunk below the previous ones
            bigMat.push_back(tempMat);
        }

        if(tempMat != null){
            tempMat.release();
        }
        if(chunkBitmap != null){
            chunkBitmap.recycle();
            chunkBitmap = null;
        }


        Log.d("shotlog","screenshot-------(matw,math)=("+bigMat.width()+","+bigMat.height()+")");

        // The name uses the current time in milliseconds, so repeated captures get distinct files
        // unless they finish in the same millisecond.
        String imageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
        StringBuilder filename = new StringBuilder(imageDir);
        filename.append("/screenshot_");
        filename.append(System.currentTimeMillis());
        filename.append(".jpg");

        if(!capturing){
            bigMat.release();

            return;
        }

        // imwrite picks the JPEG encoder from the .jpg extension; a false result reports MSG_SAVED
        // with no filename.
        boolean written = Imgcodecs.imwrite(filename.toString(), bigMat);
        bigMat.release();
        if(!written){
            uiHandler.sendEmptyMessage(MSG_SAVED);
            return;
        }

        if(capturing && !TextUtils.isEmpty(filename)) {
            // The broadcast asks the media scanner to index the new file; the path then travels as
            // the message object for onScreenshotSaved.
            targetView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filename)));
            Message message = new Message();
            message.what = MSG_SAVED;
            message.obj = filename.toString();
            uiHandler.sendMessage(message);
        }
    }


    /**
     * 交换每个像素的红色和蓝色通道，保留 alpha 和绿色通道。
     */
    public static Bitmap reorderChannels(Bitmap bitmap) {
        // Reads all pixels into one int array and writes them back, so the bitmap must be mutable;
        // for example 0xFF112233 becomes 0xFF332211. The same bitmap object is returned.
        long startTime = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 对像素数组进行通道交换
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        int currentPixel = 0;
        for (int row = 0; row < height; row ++) {
            for(int col = 0; col < width; col ++) {
                int A;
                int R;
                int G;
                int B;

                int currentColor = pixels[currentPixel];
                B = (currentColor >> 16) & 0xFF;
                G = (currentColor >> 8) & 0xFF;
                R = (currentColor) & 0xFF;
                A = (currentColor >> 24) & 0xFF;

                int pidQ = (A << 24) | (R << 16) | (G << 8) | B;
                pixels[currentPixel] = pidQ;

                currentPixel++;
            }
        }

        // 将处理后的像素设置回 Bitmap
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        Log.d("shotlog","screenshot-------changeChannels----time="+(System.currentTimeMillis()-startTime));
        return bitmap;

    }


    class ChunkHandler extends  Handler {


        public ChunkHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message msg) {

        }
    }

    /**
     * Returns this so the listener can be set in a chain before an attach call.
     */
    public LongScreenshot setListener(ScreenshotListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Both callbacks run on uiHandler's thread; onScreenshotSaved receives the saved JPEG path, or
     * null when writing failed or the capture threw.
     */
    public interface ScreenshotListener{
        void onScreenshotDone();

        void onScreenshotSaved(String filename);
    }


}
