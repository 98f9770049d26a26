package ad.base.preload;

/** Told when a material preload ends. */
public interface PreloadListener {
    void onLoaded(PreloadResult metrics);

    void onError(int code, String msg, Throwable t);
}
