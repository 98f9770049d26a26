/*
 * Builds an AdGroup from a server answer's request_id and its creatives array.
 */
package ads.core.sdk.component.model;

import ads.sdk.core.ad.model.AdData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ads of one ad server answer.
 */
public class AdGroup {
    public final List<AdData> ads = new ArrayList<>();
    public String requestId;

    public static AdGroup fromJson(JSONObject response) {
        AdGroup group = new AdGroup();
        // optString gives an empty string when request_id is absent.
        group.requestId = response.optString("request_id");
        JSONArray creatives = response.optJSONArray("creatives");
        // A missing creatives array gives an empty list, and entries that are not objects are
        // skipped, so list indexes need not match the array's.
        for (int i = 0; creatives != null && i < creatives.length(); i++) {
            JSONObject ad = creatives.optJSONObject(i);
            if (ad != null) group.ads.add(new AdData(ad));
        }
        return group;
    }

    public List<AdData> getAdList() {
        return ads;
    }
}
