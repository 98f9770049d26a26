package ad.base.preload;

/** A finished preload: bytes loaded and whether they came from the cache. */
public class PreloadResult {
    public final long size;
    public final boolean cached;

    public PreloadResult(long size, boolean cached) {
        this.size = size;
        this.cached = cached;
    }

    public long getSize() {
        return size;
    }

    public boolean isCached() {
        return cached;
    }
}
