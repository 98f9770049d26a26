/*
 * Blurs by averaging each pixel's square neighbourhood on a quarter-size copy, then scales the
 * result back up to the source size.
 */
package sdk.ads.impl.base.utils.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

/** A box blur of a bitmap (on a copy scaled down to a quarter, then back). */
public class BlurUtil {
    public static Bitmap blur(Context context, Bitmap source, int radius) {
        // A null source or a radius below 1 returns null rather than the source.
        if (source == null || radius < 1) return null;
        int w = Math.max(1, source.getWidth() / 4);
        int h = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        // The radius shrinks with the image, minimum 1: radius 8 gives r 2, a 5 by 5 window of 25
        // pixels.
        int r = Math.max(1, radius / 4);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    // Edge coordinates are clamped, so border pixels repeat instead of reading
                    // outside the image.
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -r; dx <= r; dx++) {
                        int p = in[yy * w + Math.min(w - 1, Math.max(0, x + dx))];
                        a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff; n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        // setPixels needs a mutable bitmap, hence the ARGB_8888 copy.
        small = small.copy(Bitmap.Config.ARGB_8888, true);
        small.setPixels(out, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }
}
