package ad.media.video.player.cache.preload.task.model;

import java.util.HashMap;
import java.util.Map;

/** A video material to cache: where it goes, where it comes from, and what it belongs to. */
public class MaterialRecord {
    public final String dir;
    public final String url;
    public final Map<String, Object> extras = new HashMap<>();

    public MaterialRecord(String dir, String url) {
        this.dir = dir;
        this.url = url;
    }

    public void put(String key, Object value) {
        extras.put(key, value);
    }
}
