/*
 * Builds JSON extras from the download's package name, app name and URL, and sends them with the
 * ad under open_ad and click_start.
 */
package ad.sdk.core.component.widget.download;

import ad.sdk.core.reward.view.AppContext2;

import com.bytedance.sdk.openadsdk.c.e;

import org.json.JSONObject;

/**
 * Reports the start of an ad's download with the download's app facts.
 */
public class DownloadTracker {

    public static void track(Object ad, Object packageName, Object appName, Object downloadUrl) {
        JSONObject extra = new JSONObject();
        try {
            // A null value removes its key rather than storing null; if a put throws, the keys
            // after it are skipped, but the event is still sent.
            extra.put("package_name", packageName);
            extra.put("app_name", appName);
            extra.put("download_url", downloadUrl);
        } catch (Exception ex) {
        }
        e.O00000Oo(AppContext2.getAppContext(), ad, "open_ad", "click_start", extra);
    }
}
