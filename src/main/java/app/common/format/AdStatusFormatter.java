/*
 * Turns the map of AdMob adapter initialization statuses into a single line of text.
 */
package app.common.format;

import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.Map;

/**
 * Writes AdMob's per-adapter init states as " name:STATE(description, latency ms)".
 */
public class AdStatusFormatter {

    public String format(Map<String, AdapterStatus> statusMap) {
        StringBuilder sb = new StringBuilder();
        // A null map gives an empty string instead of an exception.
        if (statusMap == null) {
            return sb.toString();
        }
        // Entries follow the map's iteration order, and each starts with a space. For example, one
        // adapter gives " name:READY(desc, 12 ms)", and two give two such parts back to back.
        for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
            AdapterStatus status = entry.getValue();
            sb.append(' ').append(entry.getKey()).append(':').append(status.getInitializationState())
                    .append('(').append(status.getDescription()).append(", ")
                    .append(status.getLatency()).append(" ms)");
        }
        return sb.toString();
    }
}
