/*
 * Decodes a Base64 string into a Bitmap, returning null for an empty string, bad Base64 or bytes
 * that BitmapFactory cannot read.
 */
package ad.openad.sdk.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

public class BitmapCodec {
    /** The bitmap of a Base64-encoded image, or null. */
    public static Bitmap decode(String encoded) {
        if (TextUtils.isEmpty(encoded)) return null;
        try {
            byte[] bytes = Base64.decode(encoded, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable t) {
            // Errors of any kind, even out-of-memory, also give null.
            return null;
        }
    }
}
