/*
 * Drives the standard reward video screen from player callbacks, using its own exit rules. Error
 * and skip exit through O000000o(false, true) or finish. Completion sets O000OoOO every time and
 * exits through O000000o(false) or finish, then stores a timestamp and runs O000OoOo.
 * onVideoProgress keeps the countdown and progress in step and shows skip on each tick with time
 * left. Once the configured seconds have played it shows the rewarded text and close; when time
 * runs out it chooses among the landing page rules of O00000o0.
 */
package ad.landing.ui;

import ad.player.media.engine.core.base.view.controller.VideoController.PlayCallback;
import ad.sdk.core.reward.process.ProcessHelper;
import ad.sdk.core.reward.video.controller.VideoManager.ShowCallback;
import ad.reward.view.AdRuntime;
import ad.sdk.core.reward.view.RewardRules.RewardLandingPage;
import ad.sdk.core.reward.view.text.RewardText;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.activity.TTRewardVideoActivity;

/**
 * 激励视频 页面回调
 */
public class RewardVideoPlayListener implements PlayCallback {
    public final TTRewardVideoActivity activity;

    public RewardVideoPlayListener(TTRewardVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoError(long current, int extra) {
        activity.O0000oOo.removeMessages(300);
        // The error goes to the remote path by name, or to the O000o listener when that is
        // non-null.
        if (ProcessHelper.useRemoteCallback()) {
            activity.O00000Oo("onVideoError");
        } else {
            TTRewardVideoAd.RewardAdInteractionListener rewardAdInteractionListener = activity.O000o;
            if (rewardAdInteractionListener != null) {
                rewardAdInteractionListener.onVideoError();
            }
        }
        activity.O0000OOo();
        // If the player is still playing after O0000OOo, the method returns with no stop, exit or
        // reportPlay.
        if (activity.O0000o.isPlaying()) {
            return;
        }
        activity.O0000Oo0();
        // Here stop comes before O000OoOo, while RewardExpressListener calls them in the opposite
        // order.
        activity.O0000o.stop();
        activity.O000OoOo();
        if (activity.O000OO00()) {
            activity.O000000o(false, true);
        } else {
            activity.finish();
        }
        ShowCallback showCallback = activity.O0000o;
        // The first argument is 1 if playback had not finished, else 0; the second is fixed at 2
        // for errors.
        showCallback.reportPlay(!showCallback.isFinished() ? 1 : 0, 2);
    }

    @Override
    public void onVideoComplete(long current, int extra) {
        activity.O0000oOo.removeMessages(300);
        activity.O0000Oo0();
        // No landing page check happens here, unlike the template screen, so O000OoOO is set on
        // every completion.
        activity.O0000o0O_3();
        activity.O000OoOO.set(true);
        if (activity.O000OO00()) {
            activity.O000000o(false);
        } else {
            activity.finish();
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
            activity.O000000o(false, true);
        } else {
            activity.finish();
        }
        ShowCallback showCallback = activity.O0000o;
        showCallback.reportPlay(!showCallback.isFinished() ? 1 : 0, !activity.O0000o.isFinished() ? 1 : 0);
        activity.O0000o.stop();
    }

    @Override
    public void onVideoProgress(long current, long duration) {

        if (!(activity.O000OOOo || !activity.O0000o.isPlaying())) {
            activity.O0000o.pause();
        }
        // The whole tick is skipped while O00oOooO is set, though the pause check above has
        // already run.
        if (!activity.O00oOooO.get()) {
            activity.O0000oOo.removeMessages(300);
            if (current != activity.O0000o.getLastPosition()) {
                activity.O0000Oo0();
            }
            activity.O0000o.setPosition(current);
            TTBaseVideoActivity baseActivity = activity;
            // Remaining seconds are computed here for the countdown and again below with the same
            // formula, so both values agree. For example, duration 30 and current 12500 give 18.
            baseActivity.O0000oo_2 = (int) (baseActivity.O0000o.getDuration() - (current / 1000));
            TTBaseVideoActivity countdownActivity = activity;
            if (countdownActivity.O0000oo_2 >= 0) {
                countdownActivity.O0000o0O.showTime(String.valueOf(activity.O0000oo_2), null);
            }

            TTBaseVideoActivity remainActivity = activity;
            remainActivity.O0000oo_2 = (int) ((remainActivity.O0000o.getDuration() - (current / 1000)));
            int playedSeconds = (int) (current / 1000);
            int rewardTime = AdRuntime.getConfigHolder().getRewardSeconds(String.valueOf(activity.O0000ooO));
            // Any rewardTime of 0 or more enables the reward and a negative value disables it; no
            // tip switch is consulted here.
            boolean rewardEnabled = rewardTime >= 0;
            if (activity.O00oOoOo_2.get() || activity.O000O0OO_2.get()) {
                if (activity.O0000o.isPlaying()) {
                    activity.O0000o.pause();
                }
            }
            activity.O0000o00.updateProgress(playedSeconds);
            activity.O000000o(current, duration);

            TTBaseVideoActivity checkActivity = activity;
            // Skip is shown on each tick while time remains. For example, rewardTime 15 with
            // playedSeconds 15 passes the check and shows the rewarded text and close.
            if (checkActivity.O0000oo_2 > 0) {
                checkActivity.O0000o0O.setSkipVisible(true);
                if (!rewardEnabled || playedSeconds < rewardTime) {
                    TTBaseVideoActivity pendingActivity = activity;
                    pendingActivity.O0000o0O.showTime(String.valueOf(pendingActivity.O0000oo_2), null);
                    return;
                }
                activity.O00oOooo_2.getAndSet(true);
                TTBaseVideoActivity tipActivity = activity;
                tipActivity.O0000o0O.showTime(String.valueOf(tipActivity.O0000oo_2), RewardText.REWARDED_TEXT);
                activity.O0000o0O.setCloseVisible(true);
                return;
            }
            // Once time has run out, a landing page shown directly or on completion goes straight
            // to O000000o(false) without finishing.
            if (RewardLandingPage.isShownDirectly(checkActivity.O00000o0) || RewardLandingPage.isShownOnComplete(activity.O00000o0)) {
                activity.O000000o(false);
                return;
            }
            // With reward on end and O0000OoO false, O00oOooo_2 is set and skip and close are
            // shown. Otherwise the O000OO00 choice between O000000o(false) and finish applies.
            if (RewardLandingPage.isRewardOnEnd(activity.O00000o0) && !activity.O0000OoO.get()) {
                activity.O00oOooo_2.getAndSet(true);
                activity.O0000o0O.setSkipVisible(true);
                activity.O0000o0O.setCloseVisible(true);
            } else if (activity.O000OO00()) {
                activity.O000000o(false);
            } else {
                activity.finish();
            }
        }

    }
}
