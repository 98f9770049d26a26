// Stand-in for Pangle SDK: the base of the reward and full-screen video pages; it keeps the page full screen through the project's own system-UI listeners.
package com.bytedance.sdk.openadsdk.activity;

import ad.landing.ui.HideStatusBarTask;
import ad.landing.ui.RewardBarTouchListener;
import ad.sdk.core.component.common.ImageSpecs;
import ad.sdk.core.component.runtime.video.VideoControlCallback;
import ad.sdk.lib.ads.component.reward.view.CountDownTimerView;
import ad.sdk.core.reward.video.controller.VideoManager;
import ad.landing.ui.SystemUiVisibilityListener2;
import ads.sdk.core.ad.util.DensityUtils;

import ads.sdk.core.ad.model.AdData;

import android.app.Activity;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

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
    // muted
    public boolean O0000oo0;
    // the end card has taken over the page: the video's events are ignored
    public final AtomicBoolean O00oOooO = new AtomicBoolean(false);
    public TopBar O0000o0O = new TopBar();
    public BottomBar O0000o00 = new BottomBar();
    public EndCardState O0000o0o_2 = new EndCardState();
    public Downloader O0000oO0_2;
    // the reward bar's clicks and the end card page's requests
    public RewardBarTouchListener O000O0o0;
    public VideoControlCallback O000O0oO;
    public CountDownTimerView O00O0Oo;
    // seconds left; the slot id; the page is in front; the reward is earned; reward on end held back; the video ended; when (s)
    public int O0000oo_2;
    public String O0000ooO;
    public boolean O000OOOo;
    public final AtomicBoolean O00oOooo_2 = new AtomicBoolean(false);
    public final AtomicBoolean O0000OoO = new AtomicBoolean(false);
    public final AtomicBoolean O000OoOO = new AtomicBoolean(false);
    public int O000o0oo;
    public Volume O000O0oo = new Volume();

    // the device's media volume, when the ad's mute is to follow it
    public class Volume {
        public int lastVolume;

        public int O00000Oo() {
            return lastVolume;
        }

        // mute: the volume is kept and set to 0; unmute: it comes back
        public void O000000o(boolean mute, boolean fromUser) {
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
            if (audio == null) return;
            int flags = fromUser ? AudioManager.FLAG_SHOW_UI : 0;
            if (mute) {
                int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (volume > 0) lastVolume = volume;
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, flags);
            } else if (lastVolume > 0) {
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, lastVolume, flags);
            }
        }
    }

    // the top bar: mute, the video's pause, the time left, skip and close
    public class TopBar {
        public TextView timeView;
        public View skipView;
        public View closeView;

        public void showTime(String time, String text) {
            if (timeView != null) timeView.setText(text == null ? time : time + " " + text);
        }

        public void setSkipVisible(boolean visible) {
            if (skipView != null) skipView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setCloseVisible(boolean visible) {
            if (closeView != null) closeView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        // the mute button was pressed
        public void O00000o0() {
            O0000oo0 = !O0000oo0;
            O0000o.setMute(O0000oo0);
        }

        public void O00000Oo() {
            O0000o.pause();
        }
    }

    // the bar with the ad's download button
    public static class BottomBar {
        public View button;
        public int playedSeconds;

        public void updateProgress(int seconds) {
            playedSeconds = seconds;
        }

        public View O0000OoO() {
            return button;
        }

        // its show animation ended: the button can be used
        public void O0000o00() {
            if (button != null) {
                button.setVisibility(View.VISIBLE);
                button.setEnabled(true);
            }
        }
    }

    // what the end card knows of the video
    public static class EndCardState {
        public boolean endCardShown;
        public boolean videoError;

        public boolean O00000o0() {
            return endCardShown;
        }

        public boolean O00000o() {
            return videoError;
        }
    }

    // starts the ad's download (a page of the ad asked for a file)
    public abstract static class Downloader {
        public abstract void O00000Oo();
    }

    // the page's countdown
    public abstract static class Countdown {
        public abstract void setRemaining(int seconds);

        // the end card is ready: the countdown ends
        public abstract void O00000o0();
    }

    // the page's time and end reports
    public abstract class Tracker {
        public abstract void onClose();

        // the sound was turned off / on
        public void O00000o(boolean mute) {
            e.O00000Oo(TTBaseVideoActivity.this, O00000o0, O000000o, mute ? "mute" : "unmute", null);
        }

        // how the end card rendered
        public void O000000o(boolean success, int code, String message) {
            e.O00000Oo(TTBaseVideoActivity.this, O00000o0, O000000o, success ? "endcard_render_success" : "endcard_render_fail", code + " " + message);
        }
    }
    // the dislike dialog shows / a reason was given
    public final AtomicBoolean O000O0OO_2 = new AtomicBoolean(false);
    public final AtomicBoolean O000O0Oo_2 = new AtomicBoolean(false);

    // the page's video
    public abstract static class Player implements VideoManager.ShowCallback {
        public long lastPosition;
        public long durationSeconds;

        @Override
        public boolean isPlaying() {
            return O0000OOo();
        }

        @Override
        public void stop() {
            pause();
        }

        @Override
        public void reportPlay(int notFinished, int reason) {
        }

        @Override
        public long getLastPosition() {
            return lastPosition;
        }

        @Override
        public void setPosition(long position) {
            lastPosition = position;
        }

        @Override
        public long getDuration() {
            return durationSeconds;
        }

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

        // the end card asks: pause; resume unless a dialog or the end card holds the video; stop
        public void O000000o() {
            pause();
        }

        public void O000000o(boolean held, TTBaseVideoActivity activity) {
            if (!held) resume();
        }

        public void O0000o() {
            pause();
        }

        // the position reached, ms
        public abstract long O0000Ooo();

        // not started yet
        public boolean O0000OoO() {
            return false;
        }

        public void setMute(boolean mute) {
        }

        public void O00000Oo(boolean mute) {
            setMute(mute);
        }

        // the position, for the VAST mute trackers
        public long O0000ooo() {
            return O0000Ooo();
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

    // plays the video from a position (the end card asked for it again)
    public void O000000o(long position, boolean mute) {
    }

    // the video failed: reported
    public void O0000OOo() {
    }

    // the video moved on (no stall)
    public void O0000Oo0() {
    }

    // the video ended: its clock stops
    public void O000OoOo() {
    }

    // the page has an end card to show when the video ends
    public boolean O000OO00() {
        return false;
    }

    public void O000000o(boolean skipToEndCard, boolean closeAfterSkip) {
    }

    // the video's end: the end card
    public void O000000o(boolean fromError) {
    }

    // the video played to its end: reported
    public void O0000o0O_3() {
    }

    // the video's progress: reported
    public void O000000o(long current, long duration) {
    }

    // skip pressed / the end card asked to be shown
    public void O0000OoO() {
    }

    // the ad was clicked: the app hears of it
    public void O00000Oo() {
    }

    public void onRewardBarClick(View view) {
        O00000Oo();
    }

    // the reward bar's click as the end card page reports it
    public static void O000000o(TTBaseVideoActivity activity, View view, float downX, float downY, float upX, float upY, SparseArray<ImageSpecs.ImageSpec> specs, int clickType, int clickArea, int scene) {
        if (activity.O000O0o0 != null) {
            activity.O000O0o0.handleClick(view, downX, downY, upX, upY, specs, true);
        }
    }

    // the end card page's requests to the video
    public static void O000000o(TTBaseVideoActivity activity, String event, JSONObject json) {
        VideoControlCallback control = activity.O000O0oO;
        if (control == null || event == null) return;
        switch (event) {
            case "playerAction": control.onPlayerAction(json == null ? 0 : json.optInt("action")); break;
            case "muteChange": control.onVisibilityChanged(json != null && json.optBoolean("mute")); break;
            case "clickEndCardButton": control.clickEndCardButton(); break;
            case "showEndCard": control.showEndCard(); break;
            case "pauseVideo": control.pauseVideo(); break;
            default: break;
        }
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
