/*
 * Pairs a context with a list of pending entries typed as Object; the ArrayList has no locking of
 * its own.
 */
package adsdk.core.base.stats.event;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Events waiting to be sent. */
public class EventStore {
    public final Context context;
    public final List<Object> pending = new ArrayList<>();

    public EventStore(Context context) {
        this.context = context;
    }
}
