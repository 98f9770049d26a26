/*
 * WebView callbacks drive it: onPageStarted stamps the start time, then onPageFinished or
 * onReceivedError sends exactly one of load_finish or load_fail. onResume and onPause add up
 * visible time, which release sends together with the last progress. Every send goes through
 * report, which passes the source tag to e.O00000Oo, and only while enabled.
 */
package ad.reward.track;

import android.content.Context;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.c.e;

import org.json.JSONObject;

/**
 * Follows one landing page: its load start, finish or failure, progress and time on page,
 * each reported once under the source tag.
 */
public class LandingTracker {
    public final Context context;
    public final Object ad;
    public final WebView webView;
    public boolean enabled = true;
    public String source = "landingpage";
    public long startTime;
    public long resumeTime;
    public long stayTime;
    public int progress;
    public boolean loaded;
    public boolean failed;
    public boolean finishReported;

    public LandingTracker(Context context, Object ad, WebView webView) {
        this.context = context;
        this.ad = ad;
        this.webView = webView;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void onPageStarted(String url) {
        // Only the first page start counts, so redirects or later navigations neither reset
        // startTime nor report load_start again.
        if (startTime == 0) {
            startTime = System.currentTimeMillis();
            report("load_start", null);
        }
    }

    public void onProgressChanged(int progress) {
        this.progress = progress;
    }

    public void onPageFinished(String url) {
        // Together, finishReported and failed make finish and fail mutually exclusive and each
        // sent at most once.
        if (failed || finishReported) return;
        finishReported = true;
        report("load_finish", duration());
    }

    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl, String urlType) {
        // A failed image or video of the page does not fail the page.
        if (urlType != null && (urlType.startsWith("image") || urlType.startsWith("mp4"))) return;
        if (failed || finishReported) return;
        failed = true;
        JSONObject extra = new JSONObject();
        try {
            extra.put("error_code", errorCode);
            extra.put("error_msg", description);
            extra.put("error_url", failingUrl);
        } catch (Exception ex) {
        }
        report("load_fail", extra);
    }

    public void onResume() {
        resumeTime = System.currentTimeMillis();
    }

    public void onPause() {
        // A resumeTime of 0 means not resumed, so a pause without a resume adds nothing; for
        // example, a resume at 1000 and a pause at 4000 add 3000 ms.
        if (resumeTime > 0) stayTime += System.currentTimeMillis() - resumeTime;
        resumeTime = 0;
    }

    public void release() {
        // Closes the open visible span first, so stayTime includes the time up to release.
        onPause();
        try {
            report("stay_page", new JSONObject().put("duration", stayTime).put("progress", progress));
        } catch (Exception ex) {
        }
    }

    public JSONObject duration() {
        try {
            return new JSONObject().put("load_duration", System.currentTimeMillis() - startTime);
        } catch (Exception ex) {
            return null;
        }
    }

    public void report(String label, JSONObject extra) {
        if (enabled) e.O00000Oo(context, ad, source, label, extra);
    }
}
