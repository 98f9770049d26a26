/*
 * Packs the start time, end time and start type into JSON only when build() runs, and returns a
 * new b labelled general_label. The duration travels separately, as a decimal string passed to
 * O0000OOo, while the JSON string goes to O00000Oo.
 */
package ad.report.task;

import ad.report.task.event.ReportEvent;

import com.bytedance.sdk.openadsdk.h.a.b;

import org.json.JSONObject;

public class GeneralLabelTask implements ReportTask {
    public final EventReporter reporter;
    public final long startTime;
    public final long endTime;
    public final int startType;
    /**
     * Precomputed by EventReporter.reportGeneralLabel as endTime - startTime; it is not checked
     * against the two times here.
     */
    public final long duration;

    public GeneralLabelTask(EventReporter reporter, long startTime, long endTime, int startType, long duration) {
        this.reporter = reporter;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startType = startType;
        this.duration = duration;
    }

    @Override
    public ReportEvent build() throws Exception {
        JSONObject object = new JSONObject();
        try {
            object.put("starttime", startTime);
            object.put("endtime", endTime);
            object.put("start_type", startType);
        } catch (Throwable ignored) {
        }
        // The expression duration + "" turns 500 into "500", and a negative duration into "-500".
        return b.O000000o()
                .O000000o("general_label")
                .O0000OOo(duration + "")
                .O00000Oo(object.toString());
    }
}
