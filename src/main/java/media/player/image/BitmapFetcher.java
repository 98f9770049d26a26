package media.player.image;

import android.graphics.Bitmap;

public class BitmapFetcher {

    /**
     * Gets the fetched bitmap, or null when there is none.
     */
    public interface BitmapLoadListener {
        void onBitmapLoaded(Bitmap bitmap);
    }
}
