// Stand-in for Pangle SDK: builder of one SDK report event (label, time, ad type, slot, code, message, extra json).
package com.bytedance.sdk.openadsdk.h.a;

import ad.report.task.event.ReportEvent;

import org.json.JSONObject;

public class b implements ReportEvent {
    public String label;
    public long timestamp;
    public int adType;
    public String codeId;
    public String slotName;
    public int code;
    public String message;
    public String extra;
    public String duration;

    public static b O000000o() {
        return new b();
    }

    public b O000000o(String label) { this.label = label; return this; }

    public b O000000o(long timestamp) { this.timestamp = timestamp; return this; }

    public b O000000o(int adType) { this.adType = adType; return this; }

    public b O00000Oo(String extraJson) { this.extra = extraJson; return this; }

    public b O00000Oo(int code) { this.code = code; return this; }

    public b O00000o0(String codeId) { this.codeId = codeId; return this; }

    public b O00000oO(String slotName) { this.slotName = slotName; return this; }

    public b O00000oo(String message) { this.message = message; return this; }

    public b O0000OOo(String duration) { this.duration = duration; return this; }

    // the key an event is deduplicated by
    public String O00000o() {
        return label + "_" + codeId + "_" + adType;
    }

    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", label);
            json.put("timestamp", timestamp);
            json.put("ad_type", adType);
            json.put("rit", codeId);
            json.put("slot", slotName);
            json.put("error_code", code);
            json.put("error_msg", message);
            json.put("duration", duration);
            json.put("event_extra", extra);
        } catch (Throwable ignored) {
        }
        return json;
    }
}
