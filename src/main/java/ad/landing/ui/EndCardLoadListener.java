/*
 * Handles the end card's load result for TTBaseVideoActivity. It logs the result and calls
 * O0000oOO.O00000o0() when rendering succeeded. For video ads that are not blocked from time
 * tracking, it also forwards the outcome to O0000oO.O000000o.
 */
package ad.landing.ui;

import android.util.Log;

import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;

import ad.sdk.core.component.endcard.EndCardCallback;
import ads.sdk.core.ad.model.AdData.AdHelper;
import ads.sdk.core.ad.model.AdData.AdModel;
import ad.sdk.core.base.log.Logger2;

public class EndCardLoadListener implements EndCardCallback {

    public final TTBaseVideoActivity activity;

    public EndCardLoadListener(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEndCardLoaded(boolean isRenderSuccess, int errCode, String errMsg) {
        Logger2.logInfo("end card load finish: ", "code=" + errCode + " msg=" + errMsg + " isRenderSuc=" + isRenderSuccess);
        Log.i("TTBaseVideoActivity", "loadFinish:isRenderSuc = " + isRenderSuccess);
        if (isRenderSuccess) {
            activity.O0000oOO.O00000o0();
        }
        // The time-track report goes out whether rendering succeeded or failed, carrying the same
        // code and message as received.
        if (AdModel.isVideoAd(activity.O00000o0) && !AdHelper.isTimeTrackBlocked(activity.O00000o0)) {
            Logger2.logInfo("TTBaseVideoActivity", "TimeTrackLog report from js " + isRenderSuccess);
            activity.O0000oO.O000000o(isRenderSuccess, errCode, errMsg);
        }
    }
}
