/*
 * Blurs a bitmap by averaging each pixel's ARGB channels over a window of radius pixels, first
 * along rows and then along columns, into a new ARGB_8888 bitmap.
 */
package ad.base.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Box blur of a bitmap: a horizontal and a vertical pass of the given radius.
 */
public class BlurUtils {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        // A null source or a radius below 1 gives null, not an unchanged copy; the context is not
        // used.
        if (source == null || radius < 1) {
            return null;
        }
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        pass(pixels, temp, w, h, radius, 1, w);
        pass(temp, pixels, h, w, radius, w, 1);
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    // averages each line of `length` pixels (step `step`); lines are `lineStep` apart
    public static void pass(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                // The window is clamped at the edges, so edge pixels average fewer samples: radius
                // 2 at i=0 covers 0..2, so n=3.
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                int a = 0, r = 0, g = 0, b = 0;
                for (int j = from; j <= to; j++) {
                    int c = in[base + j * step];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                int n = to - from + 1;
                out[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
