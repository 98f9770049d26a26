/*
 * Groups a typed, named list of AdData and indexes those ads by key. A caller fills the list with
 * addAd, then passes the group to register, which runs toAdMap over the list and merges the result
 * into the shared static registered map.
 */
package ad.reward.sdk.core.view;

import ads.sdk.core.ad.model.AdData;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdGroup {
    public int type;
    public List<AdData> ads = new ArrayList();
    public String name;
    public String description;
    public String id;
    public long timestamp;

    /**
     * Returns null both for a null group and when no ad has a non-empty key, never an empty map.
     * With duplicate keys, the ad later in the list wins.
     */
    public static Map<String, AdData> toAdMap(AdGroup dataGroup) {
        if (dataGroup == null) {
            return null;
        }
        Map<String, AdData> templateMap = new HashMap();
        for (AdData data : dataGroup.getAds()) {
            if (!TextUtils.isEmpty(data.getKey())) {
                templateMap.put(data.getKey(), data);
            }
        }
        return templateMap.size() != 0 ? templateMap : null;
    }

    // ads loaded so far, by key
    public static final Map<String, AdData> registered = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * putAll replaces any entry already held under the same key. A group whose toAdMap result is
     * null adds nothing.
     */
    public static void register(AdGroup group) {
        Map<String, AdData> ads = toAdMap(group);
        if (ads != null) registered.putAll(ads);
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void addAd(AdData data) {
        this.ads.add(data);
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<AdData> getAds() {
        return this.ads;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
