package ads.media.video.player.cache.core.preload.model;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One video to preload: its URL, the file it goes to, and extras for the listener.
 */
public class VideoAdItem {
    public final String url;
    public final File file;
    public final Map<String, Object> extras = new HashMap<>();

    public VideoAdItem(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public void put(String key, Object value) {
        extras.put(key, value);
    }

    public Object get(String key) {
        return extras.get(key);
    }
}
