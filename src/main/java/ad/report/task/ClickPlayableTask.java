/*
 * Builds its event lazily: the URL is packed into JSON only when build() runs, so that work
 * happens in the network manager rather than in the caller.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

import org.json.JSONObject;

public class ClickPlayableTask implements ReportTask {
    public final EventReporter reporter;
    public final String url;

    public ClickPlayableTask(EventReporter reporter, String url) {
        this.reporter = reporter;
        this.url = url;
    }

    @Override
    public ReportEvent build() throws Exception {
        JSONObject object = new JSONObject();
        try {
            // A null url makes put drop the key, so the payload becomes "{}"; the catch swallows
            // anything put throws.
            object.put("playable_url", url);
        } catch (Throwable ignored) {
        }
        return b.O000000o()
                .O000000o("click_playable_test_tool")
                .O00000Oo(object.toString());
    }
}
