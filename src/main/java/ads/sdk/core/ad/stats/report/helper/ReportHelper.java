/*
 * Sends end card reports. Each one passes the context, the "endcard" category, a label (render,
 * web_close, web_click, close or action) and the params' JSON to e.O00000Oo. Stats, when given,
 * are added to the same params first. bindTouch attaches one touch listener to both parts of the
 * card.
 */
package ads.sdk.core.ad.stats.report.helper;

import ad.mediation.sdk.adapter.stats.AdStats;
import ads.sdk.core.ad.stats.report.data.params.ReportParams;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.c.e;

/** Reports of an end card: its render, clicks and close. */
public class ReportHelper {
    public static void report(Context context, String label, ReportParams params, AdStats stats) {
        // Writes into the caller's params object, so the "stats" entry stays in it for any later
        // report that reuses it.
        if (stats != null) params.put("stats", stats.toString());
        e.O00000Oo(context, null, "endcard", label, params.values);
    }

    public static void reportRender(View root, ReportParams params) {
        // The context is taken from the view passed in; reportAction takes its context directly.
        report(root.getContext(), "render", params, null);
    }

    public static void reportWebClose(View webView, ReportParams params, AdStats stats) {
        report(webView.getContext(), "web_close", params, stats);
    }

    public static void reportWebClick(View webView, ReportParams params) {
        report(webView.getContext(), "web_click", params, null);
    }

    public static void reportClose(View root, ReportParams params) {
        report(root.getContext(), "close", params, null);
    }

    public static void reportAction(Context context, View webView, ReportParams params, AdStats stats) {
        report(context, "action", params, stats);
    }

    // the same touch listener watches the image and the web part
    public static void bindTouch(View imageView, View webView, View.OnTouchListener listener) {
        // A null view is skipped, so a card with only one of the two parts still gets the
        // listener.
        if (imageView != null) imageView.setOnTouchListener(listener);
        if (webView != null) webView.setOnTouchListener(listener);
    }
}
