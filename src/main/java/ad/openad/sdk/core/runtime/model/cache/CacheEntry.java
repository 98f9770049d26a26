package ad.openad.sdk.core.runtime.model.cache;

/** A value the SDK caches for a while under a key. */
public class CacheEntry {
    public final Object value;
    public final long time;

    public CacheEntry(Object value, long time) {
        this.value = value;
        this.time = time;
    }
}
