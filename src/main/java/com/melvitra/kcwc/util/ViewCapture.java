/*
 * Renders a View into a bitmap, registers it with ToastUtil.cacheBitmap to get a key, and passes
 * both to an optional callback. compressToFile encodes a bitmap as JPEG, lowering quality until it
 * fits a size limit, then writes the bytes to a path.
 */
package com.melvitra.kcwc.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvitra.kcwc.logger.Logger;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * View 截图
 *
 */
public class ViewCapture {

    public static void captureView(@NonNull View view, @Nullable BitmapCallback callback) {
        // The annotation is not enforced at runtime, so a null view is logged and ignored.
        if (view == null) {
            Logger.error("view is null");
            return;
        }
        captureWithCallback(view, callback);
    }

    private static void captureWithCallback(View view, BitmapCallback callback) {
        // Sized from the view's current size; a zero width or height, as before the first layout,
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(0, 0, view.getLayoutParams().width, view.getLayoutParams().height);
        view.draw(canvas);
        /**KEY值,查看时取出来用*/
        String key = ToastUtil.cacheBitmap(bitmap);
        if (callback != null) {
            callback.onBitmapReady(bitmap, key);
        }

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
            // Sizes count in whole KB, so 100.9 KB passes a 100 KB limit; quality steps 90, 80 and
            // down to 0, and bytes still over the limit at 0 are written anyway.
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

}
