package ad.sdk.lib.ads.progress;

/**
 * Load stages of a playable page, for its loading view.
 */
public interface LoadingListener {
    void onLoadStart();

    void onLoadFinish();

    void onLoadProgress(int i);
}
