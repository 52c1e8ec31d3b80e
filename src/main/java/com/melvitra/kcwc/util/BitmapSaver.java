package com.melvitra.kcwc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lzy.imagepicker.ImagePicker;
import com.melvitra.kcwc.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * bitmap保存相关处理
 *
 */

public class BitmapSaver {

    public static void captureViewAsync(@NonNull final View v, @Nullable final String dirPath,
                                        @Nullable final String fileName, final SaveCallback callback) {
        // The bitmap takes the view's current size, so the view must already be laid out. RGB_565
        // drops transparency.
        final Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        Logger.log("v.getLayoutParams().width" + v.getWidth());
        v.setDrawingCacheEnabled(true);

        // Drawing stays on the calling thread. Compressing, writing and the callbacks run on the
        // new thread.
        v.draw(canvas);
        new Thread() {
            @Override
            public void run() {
                // The limit is in KB, so 1024 * 1024 KB is 1 GB and the quality loop in
                // compressToFile normally never runs.
                saveBitmap(bitmap, 1024 * 1024, dirPath, fileName, callback);
            }
        }.start();
    }


    /**
     * 保存图片到SD卡
     *
     * @param bmp     要保存的图片
     * @param maxSize 保存图片的最大大小（KB）
     * @return 保存的文件路径，SD卡不可用时为空字符串
     */
    public static String saveBitmap(Bitmap bmp, int maxSize, String dirPath, String fileName, SaveCallback callback) {
        if (bmp == null) {
            Logger.error("saveToSD--->bmp is null");
            return "";
        }

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // Both callers read the picture back as dirPath + fileName + ".png", so the name gets no time stamp.
            File file = ImagePicker.createFile(new File(dirPath), fileName + ".png");
            Logger.log("saveToSD--->file path:" + file.getPath());
            try {
                if (file.exists()) {
                    file.delete();
                    file.createNewFile();
                } else {
                    file.createNewFile();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            Logger.log("saveToSD--->file AbsolutePath:" + file.getAbsolutePath());
            try {
                // onSuccess runs only after the write completes, and on IOException onFailure
                // runs. callback must not be null.
                compressToFile(bmp, file.getPath(), maxSize);
                callback.onSuccess();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                callback.onFailure();
                return "";
            } catch (IOException e) {
                e.printStackTrace();
                callback.onFailure();
                return "";
            } finally {
                // The bitmap is recycled on every outcome, so callers must not use it afterwards.
                bmp.recycle();
            }
            return file.getPath();

        } else {
            callback.onFailure();
        }

        return "";

    }

    /**
     * 压缩图片
     *
     * @param bitmap 要压缩的 Bitmap
     * @param path   压缩的存储路径
     * @param maxKb  图片的最大大小（KB），为0时不压缩
     * @throws IOException 写入文件失败
     */
    public static void compressToFile(Bitmap bitmap, String path, int maxKb) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        if (maxKb != 0) {
            // Sizes count in whole KB, so 100.9 KB passes a 100 KB limit. Quality drops 100, 90,
            // 80 and so on, down to 0.
            while (baos.toByteArray().length / 1024 > maxKb && options > 0) {// 循环判断压缩后图片是否大于maxKb,大于继续压缩
                baos.reset();// 重置baos即清空baos
                options -= 10;// 每次都减少10
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中

            }
        }

        FileOutputStream out = new FileOutputStream(path);
        try {
            out.write(baos.toByteArray());
            Logger.log("compressAndGenImage--->文件大小：" + baos.size() + "，压缩比例：" + options);
            out.flush();
        } finally {
            out.close();
        }
    }

    public interface SaveCallback {
        void onSuccess();

        void onFailure();
    }
    
}
