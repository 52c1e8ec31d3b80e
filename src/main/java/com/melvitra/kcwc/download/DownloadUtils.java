/*
 * Each DownloadUtils owns one URL and one target file. start spawns a worker thread that runs
 * download, and pause sets a volatile flag that the worker checks after each chunk it writes.
 * Resuming relies on the file itself: its current length becomes the Range offset of the next
 * request, and the server's status decides between appending to the file and rewriting it. Each
 * callback reads the volatile listener when it is delivered, so setListener may swap or clear it
 * while a download runs.
 */
package com.melvitra.kcwc.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL into a file on a background thread, continuing a part already on disk after a
 * pause, and reports pending, progress, pause, success (the file's Uri) and failure to its
 * listener on the main thread.
 */
public class DownloadUtils {

    private final String url;
    private final File file;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * volatile because it is written by callers and read when posted callbacks run. Each callback
     * copies it into a local, so a null written between the check and the call is never
     * dereferenced.
     */
    private volatile DownloadListener listener;
    /**
     * Written by start and pause and read by the worker thread after each write.
     */
    private volatile boolean paused;
    /**
     * Guarded by start's lock; it holds the last thread that was started.
     */
    private Thread worker;

    public DownloadUtils(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }

    /** Starts, or resumes after pause(), unless a download is already running. */
    public synchronized void start() {
        // A second start while the thread is alive is ignored. Once the old thread has ended,
        // after a pause or a finish, a new thread resumes from the file's length.
        if (worker != null && worker.isAlive()) {
            return;
        }
        // Reset before the new thread starts, so a flag left by an earlier pause does not stop it
        // after the first chunk.
        paused = false;
        post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = listener;
                if (l != null) {
                    l.onPending();
                }
            }
        });
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                download();
            }
        }, "DownloadUtils");
        worker.start();
    }

    public void pause() {
        paused = true;
    }

    private void download() {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            // Counts the bytes already on disk; for example, 400 bytes from an earlier run lead to
            // the header bytes=400- below.
            long done = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            // HTTP 416 means the requested range cannot be served; the code treats this as an
            // already complete file.
            if (code == 416) {
                // The part on disk is already the whole file.
                notifySuccess();
                return;
            }
            // Any status other than 200 or 206 is reported as failure without touching the file.
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                notifyFailed();
                return;
            }
            // A 206 means the server honoured the range, so the new bytes are appended. A 200
            // carries the whole body, so the counter resets and the file is overwritten from the
            // start.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            if (!append) {
                done = 0;
            }
            long length = connection.getContentLength();
            // Content-Length covers only this response, so the total adds the part already on
            // disk: 400 done plus 600 sent gives 1000. -1 marks an unknown size.
            final long total = length < 0 ? -1 : done + length;
            in = connection.getInputStream();
            out = new FileOutputStream(file, append);
            byte[] buffer = new byte[8192];
            int read;
            long lastNotify = 0;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // Checked after writing, so the chunk just read is already saved and up to one
                // buffer (8192 bytes) is written after pause() is called. The return still runs
                // the finally block, which closes the streams.
                if (paused) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            DownloadListener l = listener;
                            if (l != null) {
                                l.onPaused();
                            }
                        }
                    });
                    return;
                }
                long now = System.currentTimeMillis();
                // Progress is throttled to at most one report every 200 ms and is skipped when the
                // total is unknown.
                if (total > 0 && now - lastNotify >= 200) {
                    lastNotify = now;
                    notifyProgress(done, total);
                }
            }
            // Flushed before success is posted. The final progress report gives the listener the
            // last count even if the previous report was throttled away.
            out.flush();
            if (total > 0) {
                notifyProgress(done, total);
            }
            notifySuccess();
        } catch (IOException e) {
            e.printStackTrace();
            // Any I/O error, including a malformed URL or a timeout, is reported once as failure.
            // The partial file stays on disk, so a later start resumes from it.
            notifyFailed();
        } finally {
            // Runs on every exit path, including the pause return and the early status returns.
            close(in);
            close(out);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notifyProgress(final long progress, final long max) {
        post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = listener;
                if (l != null) {
                    l.onProgress(progress, max);
                }
            }
        });
    }

    private void notifySuccess() {
        post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = listener;
                if (l != null) {
                    // Uri.fromFile gives a file-scheme Uri for the target file.
                    l.onSuccess(Uri.fromFile(file));
                }
            }
        });
    }

    private void notifyFailed() {
        post(new Runnable() {
            @Override
            public void run() {
                DownloadListener l = listener;
                if (l != null) {
                    l.onFailed();
                }
            }
        });
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }

    /**
     * Close errors are swallowed, so a failure while closing the input cannot prevent the output
     * from closing or the connection from disconnecting.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public interface DownloadListener {
        void onPaused();

        void onPending();

        void onProgress(long progress, long max);

        void onSuccess(Uri path);

        void onFailed();
    }
}
