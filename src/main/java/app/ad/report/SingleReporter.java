/*
 * Logs a named analytics event with an empty bundle through the shared FirebaseEventLogger,
 * echoing the name to debug output.
 */
package app.ad.report;

import android.content.Context;
import android.os.Bundle;

import ads.util.Logger2;
import app.analytics.FirebaseEventLogger;

public class SingleReporter {

    public static void reportName(Context context, String name){
        Logger2.logDebug("SingleReportHelper", "name:" + name);
        FirebaseEventLogger.Companion.getInstance().logEventWithContext(context, name, new Bundle());
    }
}
