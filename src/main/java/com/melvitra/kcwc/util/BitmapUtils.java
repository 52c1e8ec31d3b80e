/*
 * Converts dp to px, reads screen and image sizes, draws colour swatches from colour strings, and
 * writes bitmaps or copies files to disk. Every bitmap save goes through compress, which refuses a
 * null or recycled bitmap and creates missing parent folders. The gallery saves put the file in a
 * kcwc folder under the public pictures directory, then broadcast a media scan so the gallery
 * lists it. Swatch drawing first turns the colour strings into ints with parseColors, then picks a
 * plain fill or a gradient by how many entries it got back.
 */
package com.melvitra.kcwc.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helpers: colour swatches, saving to files and to the gallery, and dp/screen sizes.
 */
public class BitmapUtils {

    // ------------------------------------------------------------------ sizes

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, plus 0.5 gives 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** The width and height of an image file, read without decoding its pixels. */
    public static Point getImageDimensions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile allocates no pixels and returns null, only
        // filling outWidth and outHeight.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When the file is missing or not an image the out fields stay negative, so the clamp
        // turns the result into (0, 0).
        return new Point(Math.max(options.outWidth, 0), Math.max(options.outHeight, 0));
    }

    // ------------------------------------------------------------------ swatches

    /**
     * A colour swatch: one colour fills it, several run as a left-to-right gradient. A border of
     * {@code borderWidth} px in {@code borderColor} surrounds it. Unreadable colours are left out;
     * with none left the swatch is {@code borderColor}.
     */
    public static Bitmap createGradientBitmap(String[] colors, int width, int height, int borderColor, int borderWidth) {
        // Bitmap.createBitmap rejects zero or negative sizes, so each side is raised to at least 1
        // px.
        width = Math.max(1, width);
        height = Math.max(1, height);
        int[] parsed = parseColors(colors);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // An empty parsed array, as from a null list or one holding only null or empty strings,
        // fills the whole swatch with the border colour.
        if (parsed.length == 0) {
            paint.setColor(borderColor);
        } else if (parsed.length == 1) {
            paint.setColor(parsed[0]);
        } else {
            // The gradient runs along x from 0 to width, and null positions space the colours
            // evenly, so three colours sit at 0, width/2 and width.
            paint.setShader(new LinearGradient(0, 0, width, 0, parsed, null, Shader.TileMode.CLAMP));
        }
        canvas.drawRect(0, 0, width, height, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            // A stroke is centred on its path, so insetting the rectangle by half the width keeps
            // the whole border inside the bitmap: a 4 px border is drawn on the path 2 px in from
            // each edge and covers pixels 0 to 4.
            float half = borderWidth / 2f;
            canvas.drawRect(half, half, width - half, height - half, border);
        }
        return bitmap;
    }

    /** As {@link #createGradientBitmap}, sized in dp, with the border colour a resource (0: none). */
    public static Bitmap createGradientBitmapOrDefault(Context context, String[] colors, int widthDp, int heightDp,
                                                       int borderColorRes, int borderWidth) {
        // A null list becomes empty, and a border resource of 0 becomes colour 0, which is fully
        // transparent, so the border shows nothing and a swatch with no non-empty colours comes
        // out transparent.
        return createGradientBitmap(colors == null ? new String[0] : colors, dip2px(context, widthDp),
                dip2px(context, heightDp), borderColorRes == 0 ? 0 : ContextCompat.getColor(context, borderColorRes), borderWidth);
    }

    public static Bitmap createColorBitmap(Context context, String[] colors, int widthDp, int heightDp,
                                           int borderColorRes, int borderWidth) {
        return createGradientBitmapOrDefault(context, colors, widthDp, heightDp, borderColorRes, borderWidth);
    }

    private static int[] parseColors(String[] colors) {
        if (colors == null) {
            return new int[0];
        }
        int[] out = new int[colors.length];
        int n = 0;
        for (String c : colors) {
            // Null or empty entries are skipped before trim is called, and they do not advance n.
            if (TextUtils.isEmpty(c)) {
                continue;
            }
            String s = c.trim();
            try {
                out[n++] = Color.parseColor(s.startsWith("#") ? s : "#" + s);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // The result is cut to the n filled slots, so skipped entries leave no gaps in the
        // gradient.
        int[] result = new int[n];
        System.arraycopy(out, 0, result, 0, n);
        return result;
    }

    // ------------------------------------------------------------------ saving

    /** Writes the bitmap to {@code path}; the file, or null when it could not be written. */
    public static File saveBitmap(Bitmap bitmap, String path, int quality) {
        // The format follows the extension regardless of case: "a.PNG" is written as PNG, and any
        // other name, ".webp" included, as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        return compress(bitmap, new File(path), format, quality) ? new File(path) : null;
    }

    public static File saveBitmap(Bitmap bitmap, String path) {
        return saveBitmap(bitmap, path, 100);
    }

    public static File saveBitmapAsPng(Bitmap bitmap, String path) {
        return saveBitmapAsPngWithQuality(bitmap, path, 100);
    }

    public static File saveBitmapAsPngWithQuality(Bitmap bitmap, String path, int quality) {
        // PNG is lossless, so Android ignores the quality argument for this format.
        return compress(bitmap, new File(path), Bitmap.CompressFormat.PNG, quality) ? new File(path) : null;
    }

    /**
     * Writes the bitmap as {@code name} in {@code dir} and tells the gallery about it. With
     * {@code recycle} the bitmap is recycled afterwards.
     */
    public static boolean saveAndScanJpeg(Context context, Bitmap bitmap, File dir, String name, int quality,
                                          boolean recycle) {
        File file = new File(dir, name);
        boolean ok = compress(bitmap, file, Bitmap.CompressFormat.JPEG, quality);
        // The bitmap is recycled whether or not the write succeeded, but only after compress has
        // read it; recycling it first would make compress return false.
        if (recycle && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (ok) {
            // Only a file that was written is announced to the media scanner.
            scan(context, file);
        }
        return ok;
    }

    /** Saves the bitmap to the pictures folder; its path, or null. */
    public static String saveToPictures(Context context, Bitmap bitmap) {
        // The name is "kcwc_" plus the current time in ms, so saves made in different milliseconds
        // get separate files rather than replacing one another.
        File file = new File(picturesDir(), "kcwc_" + System.currentTimeMillis() + ".jpg");
        if (!compress(bitmap, file, Bitmap.CompressFormat.JPEG, 100)) {
            return null;
        }
        scan(context, file);
        return file.getAbsolutePath();
    }

    /** Copies an image file to the pictures folder; the copy's path, or null. */
    public static String copyFileToPictures(Context context, File source) {
        // A null or missing source returns null before the pictures folder is touched.
        if (source == null || !source.exists()) {
            return null;
        }
        // The copy keeps the source's name behind a timestamp prefix, so photo.jpg becomes
        // kcwc_<ms>_photo.jpg.
        File target = new File(picturesDir(), "kcwc_" + System.currentTimeMillis() + "_" + source.getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(source);
            out = new FileOutputStream(target);
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at the end of the file, which ends the loop; each chunk of up to
            // 8192 bytes is written as it is read.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            // The finally block still closes both streams before null is returned, and no scan is
            // sent.
            return null;
        } finally {
            UserUtil.closeQuietly(in);
            UserUtil.closeQuietly(out);
        }
        scan(context, target);
        return target.getAbsolutePath();
    }

    private static File picturesDir() {
        // The folder is created on demand; if mkdirs cannot create it, opening the output stream
        // then throws and the caller gets null.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "kcwc");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static boolean compress(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        // A null or recycled bitmap is refused before any file is opened, so no empty file is
        // created.
        if (bitmap == null || bitmap.isRecycled()) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // ok is Bitmap.compress's own result, and the flush runs either way; an IOException
            // from opening or flushing gives false.
            boolean ok = bitmap.compress(format, quality, out);
            out.flush();
            return ok;
        } catch (IOException e) {
            return false;
        } finally {
            UserUtil.closeQuietly(out);
        }
    }

    private static void scan(Context context, File file) {
        if (context != null) {
            // The scan broadcast asks the media scanner to index this one file; with a null
            // context nothing is sent.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}
