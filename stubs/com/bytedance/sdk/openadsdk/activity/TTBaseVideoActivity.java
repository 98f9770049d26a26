// Stand-in for Pangle SDK: the base of the reward and full-screen video pages; it keeps the page full screen through the project's own system-UI listeners.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.HideStatusBarTask;
import ad.landing.ui.SystemUiVisibilityListener2;
import ads.sdk.core.ad.util.DensityUtils;

import android.app.Activity;
import android.os.Bundle;

public class TTBaseVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DensityUtils.hideSystemUi(this);
        // the bars come back on a swipe; they are hidden again a moment later
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener2(this));
        getWindow().getDecorView().post(new HideStatusBarTask(this));
    }
}
