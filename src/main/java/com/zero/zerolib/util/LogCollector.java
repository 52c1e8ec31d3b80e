/*
 * Buffers log lines in memory and, when the buffer reaches its limit or flush is called, writes
 * the batch to a new temporary file on a background thread and uploads it through HttpHelper.post.
 * append2 and flush synchronize on the singleton, so no line can be added between snapshotting the
 * buffer and replacing it.
 */
package com.zero.zerolib.util;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.zero.zerolib.util.HttpHelper.HttpCallback;

import java.io.File;

/**
 * 日志收集器
 */
public class LogCollector {
    private static LogCollector instance = new LogCollector();
    private String uploadUrl = "http://203.0.113.10:9003/upload";
    /**
     * Threshold in characters: 5 * 5 * 1024 = 25600.
     */
    private final int maxBufferSize = 5 * 5 * 1024;
    private StringBuffer buffer = new StringBuffer();

    private LogCollector() {

    }

    public static LogCollector getInstance() {
        return instance;
    }

    public synchronized void append2(String message) {
        buffer.append(FileUtil.encodeFileName(message)).append("\n");
        if(buffer.length() >= maxBufferSize) {//超过缓冲区后刷新缓冲区
            flush();
        }
    }

    /**
     * 日志写到本地并上传
     */
    public synchronized void flush() {
        // The snapshot is taken before the buffer is replaced, so the worker thread writes exactly
        // the lines present at this call while the new buffer collects later ones.
        final String tmpString = buffer.toString();
        //启动线程异步执行
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each batch gets its own file named from a random name and
                // BaseUtil.getSerialNumber, so overlapping flushes write separate files.
                final String logFilePath = BaseUtil.getZerolibTempDir() + "/" + BaseUtil.generateRandomName() + "-" + BaseUtil.getSerialNumber() + ".log";
                Log.e("LogCollectUtil", "logFilePath:"+logFilePath);
                FileUtil.appendLine(tmpString, logFilePath);
                if (FileUtil.exists2(logFilePath)) {
                    //上传
                    upload(logFilePath, "", "multipart/form-data", new HttpCallback() {
                        @Override
                        public void onSuccess(String url, String responseInfo) {
                            Log.e("LogCollectUtil", "upload success");
                            FileUtil.deleteFile(logFilePath);
                        }

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onFailure(String url, HttpException e, String s) {
                            Log.e("LogCollectUtil", "upload error," + s);
                            FileUtil.deleteFile(logFilePath);
                        }
                    });
                } else {
                    Log.e("LogCollectUtil", "logFilePath is not exist。");
                }
            }
        }).start();
        buffer = new StringBuffer();
    }

    /**
     * 日志上传
     */
    public void upload(String filePath, String extras, String fileType, HttpCallback httpCallback) {
        // Sends the file as the multipart body field named file; HttpHelper.post performs no
        // connectivity check.
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("file", new File(filePath));
        HttpHelper.post(uploadUrl, requestParams, httpCallback);
    }
}
