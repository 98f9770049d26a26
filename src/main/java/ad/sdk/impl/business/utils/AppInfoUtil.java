/*
 * Measures an ad's view and sends its size, its position on screen and whether it is shown as a
 * view_info event.
 */
package ad.sdk.impl.business.utils;

import ad.report.task.EventReporter;
import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;

import android.view.View;

import org.json.JSONObject;

public class AppInfoUtil {
    /** Reports the size, position and visibility of the view an ad was shown in. */
    public static void reportViewInfo(AdModel material, View view) {
        // With no view, nothing is reported.
        if (view == null) return;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        JSONObject json = new JSONObject();
        try {
            // A null material puts a null value, which removes the ad_id key instead of storing
            // null.
            json.put("ad_id", material != null ? material.id : null);
            json.put("width", view.getWidth());
            json.put("height", view.getHeight());
            json.put("x", location[0]);
            json.put("y", location[1]);
            // isShown is true only if the view and all its ancestors are visible and attached to a
            // window.
            json.put("shown", view.isShown());
        } catch (Throwable ignored) {
        }
        EventReporter.getInstance().reportCustomEvent("view_info", json);
    }
}
