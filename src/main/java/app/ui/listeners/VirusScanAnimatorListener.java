/*
 * Handles the end of the scan animation by rebuilding results from a stored package list when the
 * scan has not completed. A cancel sets the activity's scan-complete flag first. Android delivers
 * onAnimationEnd after onAnimationCancel, so that flag makes the end handler do nothing. Otherwise
 * the handler reads the list from preferences and opens the result page itself.
 */
package app.ui.listeners;

import app.referrer.Strings;
import app.popup.frequency.PrefsHelper;
import app.util.LogUtils;
import app.scan.engine.model.ScanResult2;
import com.blankj.utilcode.util.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dalvevan.cleaner.ui.activitys.VirusScanActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class VirusScanAnimatorListener extends AnimatorListenerAdapter {
    public final VirusScanActivity activity;

    public VirusScanAnimatorListener(VirusScanActivity virusScanActivity) {
        this.activity = virusScanActivity;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode(""));
        VirusScanActivity.setScanComplete(this.activity, true);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        LogUtils.debug(VirusScanActivity.getTag(), Strings.decode(""));
        // A true flag means this handler does not open the result page.
        if (!VirusScanActivity.isScanComplete(this.activity)) {
            PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
            prefsHelper.checkInit();
            // The stored JSON array is parsed with ScanListLoader's List<String> type; an empty
            // stored string gives null instead of a list.
            List list = (List) VirusScanActivity.getGson(this.activity).fromJson(prefsHelper.getString(Strings.decode(""), ""), new ScanListLoader(this).getType());
            if (list == null || list.isEmpty()) {
                VirusScanActivity.openResultPage(this.activity, null);
                return;
            }
            ArrayList arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // Packages no longer installed are dropped, so a stored list of only removed apps
                // opens the page with an empty list rather than null.
                if (AppUtils.isAppInstalled(str)) {
                    ScanResult2 scanResult2 = new ScanResult2(str);
                    // Every rebuilt entry gets the same status, 9.
                    scanResult2.setStatus(9);
                    arrayList.add(scanResult2);
                }
            }
            VirusScanActivity.openResultPage(this.activity, arrayList);
        }
    }
}
