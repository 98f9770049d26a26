/*
 * Page lifecycle arrives through onPageStarted, onInterceptRequest, onPageFinished and the two
 * error methods, and the page's JS calls arrive through handleJsMethod. onPageStarted resets the
 * per-page fields, onPageFinished probes the page and starts the single check timer, and release
 * stops it. Load errors become track events through the adapter, and the mute flag is set by
 * O000000o and read back by getMuteState.
 */
package ad.sdk.lib.ads.playable;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.playable.callback.JsLoadLogCallback;
import app.playable.callback.PlayableLogger;
import app.playable.callback.ScheduledCallTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Timer;

/**
 * Host of a playable page: answers the page's JS methods through the adapter, tells the page of
 * host events, and checks every few seconds that the page still answers.
 */
public class PlayableHost {
    /**
     * The same six names that handleJsMethod answers; any other name gets null there.
     */
    public static final String[] JS_METHODS = {"getNetworkType", "getMuteState", "sendTrackEvent", "reportStatus", "updateData", "reset"};
    /**
     * Serves as both the first delay and the period of the check task, so the first check runs 5 s
     * after the page finishes.
     */
    public static final long CHECK_PERIOD_MS = 5000;

    public final Context context;
    public final WebView webView;
    public final PlayableAdapter adapter;
    public final PlayableEventCallback eventCallback;
    /**
     * Bound to the main looper whatever thread builds the host, so work posted through getHandler
     * runs on the UI thread, where the web view must be used.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final PlayableLogger logger = new PlayableLogger();
    public Timer timer;
    public boolean mute;
    public String pageUrl;
    public long pageStartTime;
    /**
     * Counts the requests intercepted since the last onPageStarted.
     */
    public int interceptCount;

    public PlayableHost(Context context, WebView webView, PlayableAdapter adapter, PlayableEventCallback eventCallback) {
        this.context = context;
        this.webView = webView;
        this.adapter = adapter;
        this.eventCallback = eventCallback;
    }

    public static WebView getWebView(PlayableHost host) {
        return host.webView;
    }

    public static Handler getHandler(PlayableHost host) {
        return host.handler;
    }

    public static PlayableLogger getLogger(PlayableHost host) {
        return host.logger;
    }

    /**
     * Answers one JS method of the page; null for a method it does not know.
     */
    public JSONObject handleJsMethod(String method, JSONObject params) throws JSONException {
        JSONObject result = new JSONObject();
        if ("getNetworkType".equals(method)) {
            // Sends the enum's number, e.g. TYPE_WIFI gives 1 and TYPE_UNKNOWN gives -1.
            result.put("networkType", adapter.getNetworkType().value);
        } else if ("getMuteState".equals(method)) {
            result.put("mute", mute);
        } else if ("sendTrackEvent".equals(method)) {
            adapter.sendTrackEvent(params);
        } else if ("reportStatus".equals(method)) {
            adapter.onStatusReport(params);
        } else if ("updateData".equals(method)) {
            adapter.onDataUpdate(params);
        } else if ("reset".equals(method)) {
            adapter.onReset();
        } else {
            return null;
        }
        // Every known method gets code 0, including those that only forward params; getMuteState
        // while muted answers {"mute":true,"code":0}.
        result.put("code", 0);
        return result;
    }

    public void onPageStarted(String url) {
        pageUrl = url;
        pageStartTime = System.currentTimeMillis();
        interceptCount = 0;
    }

    /**
     * Asks the page for its check function and starts calling it periodically.
     */
    public void onPageFinished(String url) {
        PlayableLogger.log("Playable_CrashMonitor", "page finished " + url);
        webView.evaluateJavascript("javascript:typeof playable_callJS", new JsLoadLogCallback(this));
        // One timer per host: later page finishes, such as reloads, reuse it rather than stacking
        // check tasks.
        if (timer == null) {
            // A daemon timer thread does not keep the process alive.
            timer = new Timer("playable-check", true);
            timer.schedule(new ScheduledCallTask(this), CHECK_PERIOD_MS, CHECK_PERIOD_MS);
        }
    }

    public void onInterceptRequest(String url) {
        interceptCount++;
    }

    /**
     * A JSONException from put reaches the caller here, while onReceivedError drops it.
     */
    public void onHttpError(boolean mainFrame, String url, int statusCode) throws JSONException {
        JSONObject event = new JSONObject();
        event.put("event", "playable_http_error");
        event.put("main_frame", mainFrame);
        event.put("url", url);
        event.put("code", statusCode);
        adapter.sendTrackEvent(event);
    }

    public void onReceivedError(int errorCode, String description, String failingUrl) {
        try {
            JSONObject event = new JSONObject();
            event.put("event", "playable_load_error");
            event.put("code", errorCode);
            event.put("msg", description);
            event.put("url", failingUrl);
            adapter.sendTrackEvent(event);
        } catch (JSONException e) {
        }
    }

    /**
     * Sets the mute state and tells the page.
     */
    public void O000000o(boolean mute) {
        // Set before the event is sent, so a getMuteState call made in response already sees the
        // new value.
        this.mute = mute;
        try {
            eventCallback.onEvent("volumeChange", new JSONObject().put("mute", mute));
        } catch (JSONException e) {
        }
    }

    public void release() {
        if (timer != null) {
            timer.cancel();
            // Cleared so that a later onPageFinished on the same host starts a new timer.
            timer = null;
        }
    }
}
