/*
 * transform scales the picture down by SAMPLING, runs three horizontal-then-vertical boxBlur
 * passes over its pixel array and scales the result back up. Repeated box passes give a smoother,
 * near-Gaussian blur. boxBlur keeps a running sum of each channel along a line, and index and
 * clamp map a line and position into the row-major array, repeating the edge pixels.
 */
package com.melvitra.kcwc.app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs the loaded picture: it is scaled down, box-blurred three times with the given radius
 * (1..25, in pixels of the scaled picture) and drawn back at its size.
 */
public class BlurTransform extends BitmapTransformation {

    private static final int SAMPLING = 4;
    private final int radius;

    public BlurTransform(Context context, int radius) {
        super(context);
        // 0 becomes 1 and 40 becomes 25.
        this.radius = Math.max(1, Math.min(25, radius));
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Integer division gives 0 for sides under 4 pixels; the max keeps at least one pixel.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // The radius shrinks with the picture: 25 gives 25/4+1 = 7 and 1 gives 0+1 = 1.
        int r = Math.max(1, radius / SAMPLING + 1);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, width, height, r, true);
            boxBlur(pixels, width, height, r, false);
        }
        // small is written to only when it is mutable and is not the input itself, so the caller's
        // bitmap stays untouched; otherwise a new ARGB_8888 bitmap takes the pixels.
        Bitmap blurred = small.isMutable() && small != toTransform ? small
                : Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(blurred, toTransform.getWidth(), toTransform.getHeight(), true);
    }

    /** One pass of a box blur along rows (horizontal) or columns. */
    private static void boxBlur(int[] pixels, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int[] out = new int[length];
        for (int line = 0; line < lines; line++) {
            // The first window is centred on position 0, with positions below 0 clamped to the
            // first pixel; for r = 2 the sums hold pixel 0 three times plus pixels 1 and 2.
            int a = 0, red = 0, green = 0, blue = 0;
            for (int i = -r; i <= r; i++) {
                int p = pixels[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                red += (p >> 16) & 0xFF;
                green += (p >> 8) & 0xFF;
                blue += p & 0xFF;
            }
            // Each average divides by the window size, 2r+1, e.g. 5 for r = 2. The window then
            // slides by dropping the pixel at i-r and adding the one at i+r+1, both clamped to the
            // line's ends.
            int size = 2 * r + 1;
            for (int i = 0; i < length; i++) {
                out[i] = ((a / size) << 24) | ((red / size) << 16) | ((green / size) << 8) | (blue / size);
                int pOut = pixels[index(line, clamp(i - r, length), width, horizontal)];
                int pIn = pixels[index(line, clamp(i + r + 1, length), width, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xFF) - ((pOut >> 16) & 0xFF);
                green += ((pIn >> 8) & 0xFF) - ((pOut >> 8) & 0xFF);
                blue += (pIn & 0xFF) - (pOut & 0xFF);
            }
            // Results wait in out until the line is done, because the sliding sums still read that
            // line's unblurred pixels.
            for (int i = 0; i < length; i++) {
                pixels[index(line, i, width, horizontal)] = out[i];
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        // For a column, line is the x and i the y.
        return horizontal ? line * width + i : i * width + line;
    }

    @Override
    public String getId() {
        // The id holds the clamped radius, so pictures blurred with different radii are cached
        // apart.
        return "BlurTransform(radius=" + radius + ")";
    }
}
