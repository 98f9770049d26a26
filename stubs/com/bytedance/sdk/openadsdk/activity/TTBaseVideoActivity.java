// Stand-in for Pangle SDK: the base of the reward and full-screen video pages; it keeps the page full screen through the project's own system-UI listeners.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.HideStatusBarTask;
import ad.landing.ui.SystemUiVisibilityListener2;
import ads.sdk.core.ad.util.DensityUtils;

import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.concurrent.atomic.AtomicBoolean;

public class TTBaseVideoActivity extends Activity {
    public android.content.Context O00000Oo;
    public AdData O00000o0;
    public String O000000o = "rewarded_video";
    public final AtomicBoolean O0000Ooo_3 = new AtomicBoolean(false);
    public Double bidPrice;
    public Player O0000o;
    public Countdown O0000oOO;
    public Tracker O0000oO;

    // the page's countdown
    public abstract static class Countdown {
        public abstract void setRemaining(int seconds);

        // the end card is ready: the countdown ends
        public abstract void O00000o0();
    }

    // the page's time and end reports
    public abstract class Tracker {
        public abstract void onClose();

        // how the end card rendered
        public void O000000o(boolean success, int code, String message) {
            e.O00000Oo(TTBaseVideoActivity.this, O00000o0, O000000o, success ? "endcard_render_success" : "endcard_render_fail", code + " " + message);
        }
    }
    // the dislike dialog shows / a reason was given
    public final AtomicBoolean O000O0OO_2 = new AtomicBoolean(false);
    public final AtomicBoolean O000O0Oo_2 = new AtomicBoolean(false);

    // the page's video
    public abstract static class Player {
        public abstract void pause();

        public abstract void resume();

        // playing
        public abstract boolean O0000OOo();

        // paused
        public abstract boolean O0000Oo();

        public void O0000oOo() {
            pause();
        }

        public void O0000oOO() {
            resume();
        }
    }

    // the dislike dialog opens / closes: reported
    public static void O0000OOo(TTBaseVideoActivity activity) {
        e.O00000Oo(activity, activity.O00000o0, activity.O000000o, "dislike_show", null);
    }

    public static void O0000Oo0(TTBaseVideoActivity activity) {
        e.O00000Oo(activity, activity.O00000o0, activity.O000000o, "dislike_close", null);
    }

    // a reason was given: the dislike is reported
    public static void O0000Oo(TTBaseVideoActivity activity) {
        e.O00000o0(activity, activity.O00000o0, activity.O000000o);
    }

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
