package ads.fullscreen.endcard;

/**
 * Told where a downloaded video was put.
 */
public interface FileListener {
    void onFileReady(String path);
}
