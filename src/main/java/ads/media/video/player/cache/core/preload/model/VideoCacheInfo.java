package ads.media.video.player.cache.core.preload.model;

import java.io.File;

/**
 * Where an ad's video is cached; valid once the whole file is there.
 */
public class VideoCacheInfo {
    public final String url;
    public final File file;
    public final long size;

    public VideoCacheInfo(String url, File file, long size) {
        this.url = url;
        this.file = file;
        this.size = size;
    }

    public boolean isValid() {
        return file != null && file.exists() && file.length() > 0 && (size <= 0 || file.length() >= size);
    }
}
