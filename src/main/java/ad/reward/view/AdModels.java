/*
 * Turns the ad server's JSON answer for native ads into plain objects. AdGroup.fromJson walks the
 * creatives array and has AdData.fromJson read each entry, and isValid then says whether a parsed
 * ad has enough to show.
 */
package ad.reward.view;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Ad material of native (feed) ads as the ad server sends it. */
public class AdModels {

    public static class AdGroup {
        public final List<AdData> adList = new ArrayList<>();

        public List<AdData> getAdList() {
            return adList;
        }

        public static AdGroup fromJson(JSONObject json) {
            AdGroup group = new AdGroup();
            JSONArray ads = json.optJSONArray("creatives");
            // A missing creatives array leaves the group empty rather than failing.
            for (int i = 0; ads != null && i < ads.length(); i++) {
                group.adList.add(AdData.fromJson(ads.optJSONObject(i)));
            }
            return group;
        }
    }

    public static class AdData {
        public String id;
        public String title;
        public String description;
        public String imageUrl;
        public String targetUrl;
        public int interactionType;

        public static AdData fromJson(JSONObject json) {
            AdData ad = new AdData();
            ad.id = json.optString("ad_id");
            ad.title = json.optString("title");
            ad.description = json.optString("description");
            // An absent target_url becomes null, while absent text fields become empty strings
            // through optString's default.
            ad.targetUrl = json.optString("target_url", null);
            ad.interactionType = json.optInt("interaction_type");
            JSONArray images = json.optJSONArray("image");
            // Only the first image's url is kept, and no image array gives null.
            ad.imageUrl = images != null && images.length() > 0 ? images.optJSONObject(0).optString("url") : null;
            return ad;
        }

        // an ad needs an id and something to show
        public boolean isValid() {
            // E.g. ad_id "7" with no image and no title parses to imageUrl null and title "", so
            // it fails; a title "Sale" makes it pass.
            return id != null && !id.isEmpty() && (imageUrl != null || (title != null && !title.isEmpty()));
        }

        @Override
        public String toString() {
            return id + ":" + title;
        }
    }
}
