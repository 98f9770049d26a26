/*
 * Drives the template reward video screen from player callbacks. Error and skip first remove
 * pending what-300 messages from O0000oOo; completion does the same; progress does it only after
 * its O00oOooO check. The usual exit is a choice: O000OO00 true calls O000000o(false), otherwise
 * the activity finishes. onVideoProgress does the per-tick work: it stores the remaining seconds
 * in O0000oo_2, refreshes the countdown, progress bar and express view, and once the configured
 * reward time has played it marks the reward reached and shows close. Error and skip report the
 * outcome through reportPlay.
 */
package ad.landing.ui;

import ad.player.media.engine.core.base.view.controller.VideoController.PlayCallback;
import ad.sdk.core.reward.process.ProcessHelper;
import ad.sdk.core.reward.video.controller.VideoManager.ShowCallback;
import ad.sdk.core.reward.video.controller.endcard.EndcardExpress;
import ad.reward.view.AdRuntime;
import ad.sdk.core.reward.view.RewardRules.RewardLandingPage;
import ad.sdk.core.reward.view.text.RewardText;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardExpressVideoActivity;

/**
 * 激励视频播放回调 模板
 */
public class RewardExpressListener implements PlayCallback {
    public final TTRewardExpressVideoActivity activity;

    public RewardExpressListener(TTRewardExpressVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoError(long current, int extra) {
        // The error goes either to the remote path by event name or directly to the listener in
        // O000o, which may be null.
        activity.O0000oOo.removeMessages(300);
        if (ProcessHelper.useRemoteCallback()) {
            activity.O00000Oo("onVideoError");
        } else {
            TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = activity.O000o;
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onVideoError();
            }
        }
        activity.O0000OOo();
        // If O0000o still reports playing after O0000OOo, the method stops here, and no stop,
        // exit, error flag or reportPlay follows.
        if (activity.O0000o.isPlaying()) {
            return;
        }
        activity.O0000Oo0();
        activity.O000OoOo();
        activity.O0000o.stop();
        if (activity.O000OO00()) {
            activity.O000000o(false);
        } else {
            activity.finish();
        }
        activity.O0000o0o_2.setVideoError(true);
        ShowCallback showCallback = activity.O0000o;
        // The first argument is 1 when playback had not finished and 0 otherwise; the second is
        // fixed at 2 for errors.
        showCallback.reportPlay(!showCallback.isFinished() ? 1 : 0, 2);
    }

    @Override
    public void onVideoComplete(long current, int extra) {
        activity.O0000oOo.removeMessages(300);
        activity.O0000Oo0();
        activity.O0000o0o_2.setVideoComplete(true);
        activity.O0000o0O_3();
        // When no landing page is shown on completion, the usual exit is taken. Otherwise O000OoOO
        // is set and O000OOOo runs instead. The timestamp below is stored either way.
        if (!RewardLandingPage.isShownOnComplete(activity.O00000o0)) {
            if (activity.O000OO00()) {
                activity.O000000o(false);
            } else {
                activity.finish();
            }
        } else {
            activity.O000OoOO.set(true);
            activity.O000OOOo();
        }
        // Whole seconds since the epoch, cast to int.
        activity.O000o0oo = (int) (System.currentTimeMillis() / 1000);
        activity.O000OoOo();
    }

    @Override
    public void onVideoSkip() {
        activity.O0000oOo.removeMessages(300);
        activity.O0000Oo0();
        if (activity.O000OO00()) {
            activity.O000000o(false);
        } else {
            activity.finish();
        }
        ShowCallback showCallback = activity.O0000o;
        showCallback.reportPlay(!showCallback.isFinished() ? 1 : 0, !activity.O0000o.isFinished() ? 1 : 0);
        activity.O0000o.stop();
    }

    @Override
    public void onVideoProgress(long current, long duration) {
        // Pauses when O000OOOo is false and the player is playing. This happens even on ticks that
        // O00oOooO then cuts short.
        if (!(activity.O000OOOo || !activity.O0000o.isPlaying())) {
            activity.O0000o.pause();
        }
        if (activity.O00oOooO.get()) {
            return;
        }
        activity.O0000oOo.removeMessages(300);
        // O0000Oo0 runs only when the position moved since getLastPosition; a repeated tick leaves
        // it alone.
        if (current != activity.O0000o.getLastPosition()) {
            activity.O0000Oo0();
        }
        if (!activity.O0000o.isPlaying()) {
            return;
        }
        activity.O0000o.setPosition(current);
        int rewardTime = AdRuntime.getConfigHolder().getRewardSeconds(String.valueOf(activity.O0000ooO));
        // The reward tip needs isRewardTipEnabled on the end card and also a configured rewardTime
        // of 0 or more.
        boolean rewardEnabled = activity.O0000o0o_2.isRewardTipEnabled() && rewardTime != -1 && rewardTime >= 0;
        TTBaseVideoActivity baseActivity = activity;
        // Subtracts current divided by 1000 from getDuration. For example, duration 30 and current
        // 12500 give 30 - 12 = 18 remaining.
        baseActivity.O0000oo_2 = (int) (baseActivity.O0000o.getDuration() - (current / 1000));
        int playedSeconds = (int) (current / 1000);
        // Playback is held paused while either O00oOoOo_2 or O000O0OO_2 is set.
        if ((activity.O00oOoOo_2.get() || activity.O000O0OO_2.get()) && activity.O0000o.isPlaying()) {
            activity.O0000o.pause();
        }
        TTBaseVideoActivity countdownActivity = activity;
        if (countdownActivity.O0000oo_2 >= 0) {
            countdownActivity.O0000o0O.showTime(String.valueOf(activity.O0000oo_2), null);
        }
        activity.O0000o00.updateProgress(playedSeconds);
        activity.O000000o(current, duration);
        TTRewardExpressVideoActivity expressActivity = activity;
        EndcardExpress endcardExpress = expressActivity.O0000o0o_2;
        // The end card or its express view may be absent, so updateTime is guarded.
        if (!(endcardExpress == null || endcardExpress.getExpressView() == null)) {
            expressActivity.O0000o0o_2.getExpressView().updateTime(String.valueOf(activity.O0000oo_2), playedSeconds, 0);
        }
        TTBaseVideoActivity checkActivity = activity;
        if (checkActivity.O0000oo_2 > 0) {
            // Only the countdown is shown before the reward point, when the tip is off, or when
            // the style of O00000o0 is 5. For example, rewardTime 15 with playedSeconds 10 returns
            // here.
            if (!rewardEnabled || playedSeconds < rewardTime || checkActivity.O00000o0.getStyle() == 5) {
                TTBaseVideoActivity pendingActivity = activity;
                pendingActivity.O0000o0O.showTime(String.valueOf(pendingActivity.O0000oo_2), null);
                return;
            }
            TTBaseVideoActivity rewardActivity = activity;
            // Marks the reward as reached and makes skip and close visible. Later ticks past the
            // reward point repeat this.
            rewardActivity.O00oOooo_2.getAndSet(true);
            rewardActivity.O0000o0O.setSkipVisible(true);
            TTBaseVideoActivity tipActivity = activity;
            tipActivity.O0000o0O.showTime(String.valueOf(tipActivity.O0000oo_2), RewardText.REWARDED_TEXT);
            activity.O0000o0O.setCloseVisible(true);
        } else if (checkActivity.O000OO00()) {
            activity.O000000o(false);
        } else {
            activity.finish();
        }
    }
}
