/*
 * Immutable pairing of an event id and its JSON body; only the reference is final, and the body
 * object itself can still change.
 */
package adsdk.core.base.stats.event;

import org.json.JSONObject;

public class AdEvent {
    public final String id;
    public final JSONObject body;

    public AdEvent(String id, JSONObject body) {
        this.id = id;
        this.body = body;
    }
}
