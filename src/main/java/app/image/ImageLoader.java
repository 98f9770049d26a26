/*
 * Thin static wrappers over Glide that start an image request bound to the given Context and put
 * the result into an ImageView. One variant adds placeholder and error drawables; the int variant
 * turns caching off.
 */
package app.image;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import android.content.Context;
import android.widget.ImageView;

public class ImageLoader {

    public static void load(Context context, Object load, ImageView imageView) {
        Glide.with(context).load(load).into(imageView);
    }

    /**
     * The placeholder shows while the request runs, and the error drawable replaces it if loading
     * fails.
     */
    public static void load(Context context, Object load, ImageView imageView, int placeholderId, int errorId) {
        BaseRequestOptions<RequestOptions> options = new RequestOptions();
        options.placeholder(placeholderId);
        options.error(errorId);
        Glide.with(context).load(load).apply(options).into(imageView);
    }

    /**
     * Any earlier request on the view is cleared first. Memory and disk caches are both skipped,
     * so the int source is loaded fresh on every call.
     */
    public static void load(Context context, int load, ImageView imageView) {
        Glide.with(context).clear(imageView);
        Glide.with(context).load(load).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

}
