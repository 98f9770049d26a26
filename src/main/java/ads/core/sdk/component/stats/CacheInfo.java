/*
 * A mutable record of one material's cache entry, filled in through setters.
 */
package ads.core.sdk.component.stats;

/**
 * What is known of one material's cache entry.
 */
public class CacheInfo {
    /**
     * Fixed at construction and the only final field; the other fields stay null or 0 until set
     * and may change later.
     */
    public final boolean fromLoad;
    public String codeId;
    public int type;
    public String materialKey;
    public String videoUrl;
    public String cacheKey;

    public CacheInfo(boolean fromLoad) {
        this.fromLoad = fromLoad;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMaterialKey(String materialKey) {
        this.materialKey = materialKey;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
