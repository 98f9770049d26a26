// Stand-in for Pangle SDK: the base of the reward and full-screen video pages; it keeps the page full screen through the project's own system-UI listeners.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.HideStatusBarTask;
import ad.landing.ui.SystemUiVisibilityListener2;
import ads.sdk.core.ad.util.DensityUtils;

import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTBaseVideoActivity extends Activity {
    public android.content.Context O00000Oo;
    public AdData O00000o0;
    public String O000000o = "rewarded_video";
    public final AtomicBoolean O0000Ooo_3 = new AtomicBoolean(false);
    public Double bidPrice;

    // the ad's bid price, for the show report
    public static Double O00000Oo(TTBaseVideoActivity activity) {
        return activity.bidPrice;
    }

    // the page was shown (reported once, when its root view is laid out)
    public void O000000o() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        O00000Oo = this;
        DensityUtils.hideSystemUi(this);
        // the bars come back on a swipe; they are hidden again a moment later
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener2(this));
        getWindow().getDecorView().post(new HideStatusBarTask(this));
    }
}
