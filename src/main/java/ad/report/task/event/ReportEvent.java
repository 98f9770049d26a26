/*
 * Implemented by events that can describe themselves as a JSON object.
 */
package ad.report.task.event;

import org.json.JSONObject;

public interface ReportEvent {
    JSONObject toJson();
}
