/*
 * Pairs an event name with its JSON payload, both fixed at construction, for a MessageHandler to
 * read.
 */
package app.util.json;

import org.json.JSONObject;

/** An event and its JSON data. */
public class EventMessage {
    public final String name;
    public final JSONObject data;

    public EventMessage(String name, JSONObject data) {
        this.name = name;
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }
}
