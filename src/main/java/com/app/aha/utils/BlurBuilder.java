package com.app.aha.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Makes a blurred picture of a view, for a dialog background: the view is drawn into a bitmap,
 * scaled down and box-blurred, once across and once down. The view must be laid out (width and
 * height above 0).
 */
public class BlurBuilder {
    private static final float BITMAP_SCALE = 0.4f;
    private static final int BLUR_RADIUS = 8;

    public static Bitmap blur(View view) {
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(screenshot));

        int width = Math.max(1, Math.round(screenshot.getWidth() * BITMAP_SCALE));
        int height = Math.max(1, Math.round(screenshot.getHeight() * BITMAP_SCALE));
        Bitmap small = Bitmap.createScaledBitmap(screenshot, width, height, true);

        int[] pixels = new int[width * height];
        int[] work = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // Each pass blurs the rows and writes them as columns, so two passes blur both ways and
        // bring the picture back upright.
        blurRowsAndTranspose(pixels, work, width, height);
        blurRowsAndTranspose(work, pixels, height, width);

        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /**
     * Every pixel becomes the mean of the BLUR_RADIUS pixels either side of it in its row, the row's
     * end pixels standing in for those beyond its ends.
     */
    private static void blurRowsAndTranspose(int[] in, int[] out, int width, int height) {
        int window = 2 * BLUR_RADIUS + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -BLUR_RADIUS; i <= BLUR_RADIUS; i++) {
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                out[x * height + y] = ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int added = in[row + Math.min(x + BLUR_RADIUS + 1, width - 1)];
                int removed = in[row + Math.max(x - BLUR_RADIUS, 0)];
                a += (added >>> 24) - (removed >>> 24);
                r += ((added >> 16) & 0xff) - ((removed >> 16) & 0xff);
                g += ((added >> 8) & 0xff) - ((removed >> 8) & 0xff);
                b += (added & 0xff) - (removed & 0xff);
            }
        }
    }
}
