/*
 * Collects the state of one ad load attempt. sessionId and startTime are taken at construction,
 * and status, errorCode and retryCount start at -1.
 */
package ad.reward.sdk.core.view;

import ads.core.sdk.component.util.AppInfoUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoadSession {
    public final String sessionId = AppInfoUtil.getSessionId();
    public int status = -1;
    public int errorCode = -1;
    public int retryCount = -1;
    public JSONArray ads = null;
    public int loadType = 1;
    public long startTime = System.currentTimeMillis();
    public JSONObject extra = null;
    public TimingRecord timing;
}
