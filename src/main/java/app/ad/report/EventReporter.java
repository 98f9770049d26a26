/*
 * Sends an analytics event under the id given at construction, carrying the caller's bundle,
 * through the shared FirebaseEventLogger.
 */
package app.ad.report;

import android.content.Context;
import android.os.Bundle;

import app.analytics.FirebaseEventLogger;

public class EventReporter {
    public String placeId;

    public EventReporter(String placeId){
        this.placeId = placeId;
    }

    public void report(Context context, Bundle data){
        FirebaseEventLogger.Companion.getInstance().logEventWithContext(context, placeId, data);
    }
}
